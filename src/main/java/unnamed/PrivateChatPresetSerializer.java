/*
 * Converts PrivateChatPreset to and from a structure of four boolean elements. Their indices 0 to
 * 3 are fixed by the order in which they are added to the descriptor, and childSerializers,
 * deserialize and serialize all depend on that order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer of PrivateChatPreset: the four required flags canSend, canReceive, text, files.
 */
public final class PrivateChatPresetSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before descriptor because the descriptor's constructor receives it; in
     * the reverse order it would get null.
     */
    public static final PrivateChatPresetSerializer INSTANCE = new PrivateChatPresetSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("PrivateChatPreset", INSTANCE, 4);

    static {
        descriptor.addElement("canSend", false);
        descriptor.addElement("canReceive", false);
        descriptor.addElement("text", false);
        descriptor.addElement("files", false);
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer flag = BooleanSerializer.INSTANCE;
        return new KSerializer[]{flag, flag, flag, flag};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean[] flags = new boolean[4];
        // Bit i of seen is set when element i is decoded, so canSend and files alone give 0b1001,
        // which is 9; it goes to the PrivateChatPreset constructor along with the flags.
        int seen = 0;
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            if (index < 0 || index > 3) {
                SerializationErrors.throwUnknownField(index);
            }
            // A flag absent from the input stays false in the array; one that appears twice keeps
            // its last value.
            flags[index] = input.decodeBooleanElement(descriptor, index);
            seen |= 1 << index;
        }
        input.endStructure(descriptor);
        return new PrivateChatPreset(seen, flags[0], flags[1], flags[2], flags[3]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // All four flags are written every time, in index order.
        PrivateChatPreset preset = (PrivateChatPreset) obj;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeBooleanElement(descriptor, 0, preset.canSend);
        output.encodeBooleanElement(descriptor, 1, preset.canReceive);
        output.encodeBooleanElement(descriptor, 2, preset.text);
        output.encodeBooleanElement(descriptor, 3, preset.files);
        output.endStructure(descriptor);
    }
}
