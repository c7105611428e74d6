/*
 * Converts a stats record with six nullable fields to and from a structured encoding. The static
 * block builds one descriptor that lists the field names in index order. deserialize, serialize
 * and childSerializers all rely on that order: indices 0 to 3 and 5 are Doubles, and index 4 uses
 * RemoteDataSerializer. deserialize records which indices it saw in a bit mask and passes that
 * mask to the record's constructor.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OutboundAudioStreamStatsSerializer implements GeneratedSerializer {
    /**
     * Shared instance that holds no per-call state. The descriptor registers it as its serializer.
     */
    public static final OutboundAudioStreamStatsSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        final OutboundAudioStreamStatsSerializer instance = new OutboundAudioStreamStatsSerializer();
        INSTANCE = instance;
        // Declares six elements; this count must match the addElement calls below.
        final PluginGeneratedSerialDescriptor parent = new PluginGeneratedSerialDescriptor(
                "com.mireto.realtimekit.internal.callstats.models.OutboundAudioStreamStats",
                instance,
                6
        );
        // The false argument marks each element as not optional.
        parent.addElement("bytesSent", false);
        parent.addElement("packetsSent", false);
        parent.addElement("retransmittedBytesSent", false);
        parent.addElement("retransmittedPacketsSent", false);
        parent.addElement("remoteData", false);
        parent.addElement("nackCount", false);
        descriptor = parent;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry i serializes element i. Each one is wrapped as nullable, so null values are
        // accepted both ways.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(RemoteDataSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = OutboundAudioStreamStatsSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // The loop runs until decodeElementIndex returns -1, which signals the end of the
        // structure.
        boolean keepDecoding = true;
        // Bit mask of decoded elements: bit i is set when element i is read. Example: reading
        // bytesSent and remoteData gives 1 | 16 = 17.
        int total = 0;
        // Fields missing from the input remain null.
        Double bytesSent = null;
        Double packetsSent = null;
        Double retransmittedBytesSent = null;
        Double retransmittedPacketsSent = null;
        RemoteData remoteData = null;
        Double nackCount = null;
        while (keepDecoding) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    keepDecoding = false;
                    continue;
                }
                case 0: {
                    // The previous value is passed in, so a repeated index is decoded with the
                    // earlier value available.
                    bytesSent = (Double) input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            DoubleSerializer.INSTANCE,
                            bytesSent
                    );
                    total |= 1;
                    continue;
                }
                case 1: {
                    packetsSent = (Double) input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            DoubleSerializer.INSTANCE,
                            packetsSent
                    );
                    total |= 2;
                    continue;
                }
                case 2: {
                    retransmittedBytesSent = (Double) input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            DoubleSerializer.INSTANCE,
                            retransmittedBytesSent
                    );
                    total |= 4;
                    continue;
                }
                case 3: {
                    retransmittedPacketsSent = (Double) input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            DoubleSerializer.INSTANCE,
                            retransmittedPacketsSent
                    );
                    total |= 8;
                    continue;
                }
                case 4: {
                    remoteData = (RemoteData) input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            RemoteDataSerializer.INSTANCE,
                            remoteData
                    );
                    total |= 16;
                    continue;
                }
                case 5: {
                    nackCount = (Double) input.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            DoubleSerializer.INSTANCE,
                            nackCount
                    );
                    total |= 32;
                    continue;
                }
                // Indices other than -1 to 5 are passed to throwUnknownField.
                default:
                    SerializationErrors.throwUnknownField(index);
                    return null;
            }
        }
        // endStructure closes the structure after the loop and before the record is built.
        input.endStructure(descriptor);
        // The mask goes first, followed by the six values in element order.
        return new OutboundAudioStreamStats(
                total,
                bytesSent,
                packetsSent,
                retransmittedBytesSent,
                retransmittedPacketsSent,
                remoteData,
                nackCount
        );
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OutboundAudioStreamStats stats = (OutboundAudioStreamStats) value;
        // getClass() makes a null value fail with NullPointerException before any output is
        // started.
        stats.getClass();
        SerialDescriptor descriptor = OutboundAudioStreamStatsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Elements are written in index order 0 to 5, each through the nullable method, so a null
        // field is accepted.
        output.encodeNullableSerializableElement(
                descriptor,
                0,
                DoubleSerializer.INSTANCE,
                stats.bytesSent
        );
        output.encodeNullableSerializableElement(
                descriptor,
                1,
                DoubleSerializer.INSTANCE,
                stats.packetsSent
        );
        output.encodeNullableSerializableElement(
                descriptor,
                2,
                DoubleSerializer.INSTANCE,
                stats.retransmittedBytesSent
        );
        output.encodeNullableSerializableElement(
                descriptor,
                3,
                DoubleSerializer.INSTANCE,
                stats.retransmittedPacketsSent
        );
        output.encodeNullableSerializableElement(
                descriptor,
                4,
                RemoteDataSerializer.INSTANCE,
                stats.remoteData
        );
        output.encodeNullableSerializableElement(
                descriptor,
                5,
                DoubleSerializer.INSTANCE,
                stats.nackCount
        );
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so this returns the shared empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
