package unnamed;

/**
 * A date-time format: its format structure, the empty container parsing starts from, and the value
 * built from a filled container. Subclasses use one of two names for each of these; each name
 * falls back on the other.
 */
public abstract class ValueDecoderBase {
    public CachedAccessorPair decoderInput() {
        return getPair();
    }

    public CachedAccessorPair getPair() {
        return decoderInput();
    }

    public DecoderInput decodeObject() {
        return getInput();
    }

    public DecoderInput getInput() {
        return decodeObject();
    }

    public Object extractValue(DecoderInput input) {
        return decode(input);
    }

    public Object decode(DecoderInput input) {
        return extractValue(input);
    }
}
