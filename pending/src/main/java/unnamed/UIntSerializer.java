package unnamed;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final PrimitiveDescriptor descriptor = Coroutines.a(PrimitiveKind.a, "kotlin.UInt");

    @Override
    public final Object deserialize(Decoder decoder) {
        // The value travels as a plain 32-bit int, so values above Integer.MAX_VALUE appear
        // negative here.
        int q = decoder.v(descriptor).q();
        return new UnsignedInt(q);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int i = ((UnsignedInt) obj).value;
        encoder.n(descriptor).r(i);
    }
}
