/*
 * Converts participant-role event data to and from kotlinx.serialization formats as a structure
 * with one required string element. The shared instance owns a descriptor built once in the static
 * block. deserialize reads elements until the decoder reports the end, then passes the string and
 * a presence bitmask to the data constructor. serialize always writes the string.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ParticipantRoleDataSerializer implements GeneratedSerializer {
    public static final ParticipantRoleDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ParticipantRoleDataSerializer participantRoleDataSerializer = new ParticipantRoleDataSerializer();
        INSTANCE = participantRoleDataSerializer;
        // Declares a single required element, participantRole, at index 0.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.internal.callstats.events.EventData.ParticipantRoleData", participantRoleDataSerializer, 1);
        generatedDescriptor.addElement("participantRole", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String participantRole = null;
        boolean decoding = true;
        // Bit 0 is set once participantRole is read, so a payload without it leaves the mask at 0
        // and the string null.
        int seenMask = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // The decoder returns -1 when no elements remain.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                participantRole = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else {
                SerializationErrors.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A mask of 1 means the role was present in the input.
        return new ParticipantRoleData(seenMask, participantRole);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ParticipantRoleData participantRoleData = (ParticipantRoleData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The string is written at index 0 on every call, because the element has no default to
        // skip.
        beginStructure.encodeStringElement(serialDescriptor, 0, participantRoleData.participantRole);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
