package unnamed;

/**
 * A date-time format builder: the builder that its parts are appended to (actualBuilder), and a
 * new empty builder of its own kind for the sections built apart (optional, alternatives).
 */
public interface FormatBuilder {
    StructWriter getActualBuilder();

    FormatBuilder createEmpty();
}
