package unnamed;

/**
 * The engine's image generator that a decode reports to; a is its native address.
 */
public final class DecoderHandle {
    public final long a;

    public DecoderHandle(long a) {
        this.a = a;
    }
}
