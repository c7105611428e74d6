package unnamed;

/** A named field of a date-time container, read and written through this source. */
public interface ValueSource {
    String getName();

    Object get(Object container);

    void set(Object container, Object value);
}
