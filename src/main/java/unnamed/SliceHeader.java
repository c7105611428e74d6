package unnamed;

/**
 * What is known of an H.264 slice header: whether any of it was read (headerSet), whether it is
 * complete (valid), and the slice type.
 */
public final class SliceHeader {
    public boolean headerSet;
    public boolean valid;
    public int type;
}
