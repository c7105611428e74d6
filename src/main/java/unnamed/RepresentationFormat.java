package unnamed;

/**
 * The format of a DASH representation as its URL templates use it: a (the representation id) and
 * i (the bitrate).
 */
public final class RepresentationFormat {
    public final String a;
    public final int i;

    public RepresentationFormat(String id, int bitrate) {
        this.a = id;
        this.i = bitrate;
    }
}
