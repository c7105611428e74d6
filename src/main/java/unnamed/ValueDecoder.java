/*
 * Decoder whose input is the given holder and whose default object is the shared defaultInput;
 * extracted values are zone offsets built from SignedOffsetFields.
 */
package unnamed;

public final class ValueDecoder extends ValueDecoderBase {

    public final CachedAccessorPair holder;

    public ValueDecoder(CachedAccessorPair cachedAccessorPair) {
        this.holder = cachedAccessorPair;
    }

    @Override // unnamed.ValueDecoderBase
    public final CachedAccessorPair decoderInput() {
        return this.holder;
    }

    @Override // unnamed.ValueDecoderBase
    public final DecoderInput decodeObject() {
        return DecoderFactory.defaultInput;
    }

    @Override // unnamed.ValueDecoderBase
    public final Object extractValue(DecoderInput decoderInput) {
        // Any other input type throws ClassCastException, and null throws NullPointerException at
        // getClass.
        SignedOffsetFields offsetFields = (SignedOffsetFields) decoderInput;
        offsetFields.getClass();
        return offsetFields.toZoneOffset();
    }
}
