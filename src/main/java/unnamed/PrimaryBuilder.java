package unnamed;

/** Prints the fields of a date-time container as text. */
public interface PrimaryBuilder {
    void format(Object container, StringBuilder out);
}
