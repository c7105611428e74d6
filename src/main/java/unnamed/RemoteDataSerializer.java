/*
 * Reads and writes RemoteData with kotlinx.serialization as a structure of seven elements, jitter
 * through localId at indices 0 to 6. Each element uses a nullable serializer, a string one for
 * localId and doubles for the rest, so null values are written and read explicitly. Decoding
 * records which indices appeared in a bitmask and leaves the completeness check to the RemoteData
 * constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of RemoteData: six nullable doubles and the nullable localId, all written.
 */
public final class RemoteDataSerializer implements GeneratedSerializer {
    public static final RemoteDataSerializer INSTANCE = new RemoteDataSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor =
            new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.internal.callstats.models.RemoteData", INSTANCE, 7);

    static {
        for (String name : new String[]{"jitter", "fractionLost", "roundTripTime", "roundTripTimeMeasurements", "totalRoundTripTime", "packetsLost", "localId"}) {
            // Every element is marked not optional, so an absent one counts as missing rather than
            // defaulted.
            descriptor.addElement(name, false);
        }
    }

    private static KSerializer element(int index) {
        // Index 6 is localId, the only string; indices 0 to 5 are doubles.
        return index == 6 ? StringSerializer.INSTANCE : DoubleSerializer.INSTANCE;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] result = new KSerializer[7];
        for (int i = 0; i < 7; i++) {
            result[i] = BuiltinSerializersKt.getNullable(element(i));
        }
        return result;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Object[] values = new Object[7];
        int seen = 0;
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            // An index outside 0 to 6 is rejected before it can index the values array.
            if (index < 0 || index > 6) {
                SerializationErrors.throwUnknownField(index);
            }
            // A repeated element overwrites its slot.
            values[index] = input.decodeNullableSerializableElement(descriptor, index, element(index), values[index]);
            // Each decoded index sets its bit; input with only jitter and localId gives 1 | 64 =
            // 65, which the constructor rejects.
            seen |= 1 << index;
        }
        input.endStructure(descriptor);
        return new RemoteData(seen, (Double) values[0], (Double) values[1], (Double) values[2], (Double) values[3],
                (Double) values[4], (Double) values[5], (String) values[6]);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RemoteData value = (RemoteData) obj;
        Object[] values = {value.jitter, value.fractionLost, value.roundTripTime, value.roundTripTimeMeasurements,
                value.totalRoundTripTime, value.packetsLost, value.localId};
        CompositeEncoder output = encoder.beginStructure(descriptor);
        for (int i = 0; i < 7; i++) {
            // All seven elements are written even when null, so the output carries every element.
            output.encodeNullableSerializableElement(descriptor, i, element(i), values[i]);
        }
        output.endStructure(descriptor);
    }
}
