package unnamed;

/** The default adapter input; b is its one shared instance. */
public final class vv implements vq {
    public static final vv b = new vv();

    private vv() {
    }
}
