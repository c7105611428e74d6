package unnamed;

/** Maps one stream value to another. */
public interface ValueMapper {
    Object apply(Object input);
}
