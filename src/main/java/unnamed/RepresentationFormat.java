package unnamed;

/**
 * The format of a DASH representation as its URL templates use it: the representation id and the
 * bitrate.
 */
public final class RepresentationFormat {
    public final String id;
    public final int bitrate;

    public RepresentationFormat(String id, int bitrate) {
        this.id = id;
        this.bitrate = bitrate;
    }
}
