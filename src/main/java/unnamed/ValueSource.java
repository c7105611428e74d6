package unnamed;

/** Where a held value comes from. */
public interface ValueSource {
}
