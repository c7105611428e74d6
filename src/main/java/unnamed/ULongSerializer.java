/*
 * Serializes UnsignedLong as an inline kotlin.ULong that wraps a plain long, reading and writing
 * its 64 bits unchanged through one shared instance and descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.LongSerializer;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.ULong", LongSerializer.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        // No conversion is done, so a value with its top bit set travels as a negative long.
        long j = decoder.decodeInline(descriptor).decodeLong();
        return new UnsignedLong(j);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // value must be an UnsignedLong, or the cast throws ClassCastException.
        long j = ((UnsignedLong) value).value;
        encoder.encodeInline(descriptor).encodeLong(j);
    }
}
