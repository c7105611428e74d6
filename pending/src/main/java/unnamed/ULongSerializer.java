package unnamed;

/**
 * The 64 bits pass through as a plain long, so values above Long.MAX_VALUE travel as negative
 * longs.
 */
public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final InlineTypeDescriptor descriptor = Coroutines.inlineDescriptor(LongValueSerializer.INSTANCE, "kotlin.ULong");

    @Override
    public Object deserialize(Decoder decoder) {
        long j = decoder.decodeInline(descriptor).decodeLong();
        return new UnsignedLong(j);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        long j = ((UnsignedLong) value).value;
        encoder.encodeInline(descriptor).encodeLong(j);
    }
}
