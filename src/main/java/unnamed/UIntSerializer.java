/*
 * Serializes UnsignedInt as an inline value named kotlin.UInt whose wire form is a plain Int, so
 * formats see it as that primitive.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.IntSerializer;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UInt", IntSerializer.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // decodeInline returns a decoder for the inline element, and the int it reads is wrapped
        // without any range check or conversion.
        int q = decoder.decodeInline(descriptor).decodeInt();
        return new UnsignedInt(q);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int i = ((UnsignedInt) obj).value;
        // The stored int is written unchanged through the inline encoder.
        encoder.encodeInline(descriptor).encodeInt(i);
    }
}
