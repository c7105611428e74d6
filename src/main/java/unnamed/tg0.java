package unnamed;

/**
 * The format of a DASH representation as its URL templates use it: a (the representation id) and
 * i (the bitrate).
 */
public final class tg0 {
    public final String a;
    public final int i;

    public tg0(String id, int bitrate) {
        this.a = id;
        this.i = bitrate;
    }
}
