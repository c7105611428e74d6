/*
 * Converts ParticipantPluginPreset to and from a kotlinx.serialization structure of three
 * elements: the booleans can_close and can_start at indices 0 and 1, and a config map at index 2.
 * The map's serializer is read from the model's shared lazy array of child serializers. It is
 * created on first use and then reused by childSerializers, deserialize and serialize alike.
 * deserialize collects a bit mask of the elements it read and passes it to the model's
 * constructor; serialize always writes all three elements in index order.
 */
package unnamed;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.Lazy;
import java.util.Map;

public final class ParticipantPluginPresetSerializer implements GeneratedSerializer {
    public static final ParticipantPluginPresetSerializer INSTANCE = new ParticipantPluginPresetSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.network.models.ParticipantPluginPreset", INSTANCE, 3);
        descriptorBuilder.addElement("can_close", false);
        descriptorBuilder.addElement("can_start", false);
        descriptorBuilder.addElement("config", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = ParticipantPluginPreset.$childSerializers;
        // Only slot 2 of the lazy array is read; the boolean slots use BooleanSerializer directly.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) lazyArr[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = ParticipantPluginPreset.$childSerializers;
        boolean reading = true;
        Map config = null;
        // Booleans absent from the input stay false and config stays null. The mask tells the
        // constructor which of them were actually read.
        boolean canClose = false;
        boolean canStart = false;
        // Bit mask of the elements read from the input.
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // The nested ifs dispatch on the index as a switch would: -1 ends the loop, 0 to 2
            // read an element, and any other index goes to throwUnknownField.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            SerializationErrors.throwUnknownField(decodeElementIndex);
                            // If throwUnknownField returns, the method returns null without
                            // closing the structure.
                            return null;
                        }
                        // config is decoded as a non-nullable element, with the earlier value
                        // passed in for a repeated key. Input holding only can_start and config
                        // ends with a mask of 2 | 4 = 6 and canClose left false.
                        config = (Map) beginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), config);
                        seenFields |= 4;
                    } else {
                        canStart = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    canClose = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask comes first, then the values in index order.
        return new ParticipantPluginPreset(seenFields, canClose, canStart, config);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ParticipantPluginPreset participantPluginPreset = (ParticipantPluginPreset) obj;
        participantPluginPreset.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = ParticipantPluginPreset.$childSerializers;
        beginStructure.encodeBooleanElement(serialDescriptor, 0, participantPluginPreset.canClose);
        beginStructure.encodeBooleanElement(serialDescriptor, 1, participantPluginPreset.canStart);
        // The map is written with the same lazily created serializer that is used for reading.
        beginStructure.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), participantPluginPreset.config);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
