package unnamed;

/** A value asked to be written. */
public final class WriteRequest {
    public final Object value;

    public WriteRequest(Object value) {
        this.value = value;
    }
}
