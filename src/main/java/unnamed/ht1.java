package unnamed;

/**
 * A DASH representation: its format l.
 */
public class ht1 {
    public final tg0 l;

    public ht1(tg0 format) {
        this.l = format;
    }
}
