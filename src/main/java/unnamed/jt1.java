package unnamed;

/**
 * A DASH representation made of several segments.
 */
public class jt1 extends ht1 {
    public jt1(tg0 format) {
        super(format);
    }
}
