/*
 * Reads and writes TransportConnectedEntry with kotlinx.serialization as three indexed elements:
 * an ISO-8601 timestamp, metaData through a serializer the entry class holds lazily, and the event
 * through CallEventTypeSerializer. serialize writes the elements in index order. deserialize
 * accepts them in whatever order the decoder yields, then builds the entry from the collected
 * values plus a mask of which ones were seen.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.datetime.Instant;
import kotlinx.datetime.serializers.InstantIso8601Serializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class TransportConnectedEntrySerializer implements GeneratedSerializer {
    public static final TransportConnectedEntrySerializer INSTANCE = new TransportConnectedEntrySerializer();
    /**
     * Shared by every call. The static block fills it in after INSTANCE exists, because the
     * descriptor keeps a reference to this serializer.
     */
    private static final SerialDescriptor descriptor;

    static {
        // Declares three elements whose positions become the indexes 0, 1 and 2 used throughout.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.internal.callstats.events.EventEntry.TransportConnectedEntry", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("timestamp", false);
        pluginGeneratedSerialDescriptor.addElement("metaData", false);
        // event is flagged optional, so a decoder may omit it.
        pluginGeneratedSerialDescriptor.addElement("event", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Same order as the descriptor; only slot 1 of the lazy array is read, for metaData.
        Lazy[] lazySerializers = TransportConnectedEntry.childSerializers;
        return new KSerializer[]{InstantIso8601Serializer.INSTANCE, (KSerializer) lazySerializers[1].getValue(), CallEventTypeSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] lazySerializers = TransportConnectedEntry.childSerializers;
        int i = 1;
        // Seen-element mask: 1 for timestamp, 2 for metaData, 4 for event. If the input holds only
        // timestamp and event, i3 ends as 5, and that value reaches the TransportConnectedEntry
        // constructor.
        int i3 = 0;
        Instant timestamp = null;
        MetaData metaData = null;
        CallEventType callEventType = null;
        while (i != 0) {
            // The field's current value is passed as the previous value, so a repeated index is
            // decoded with the earlier result available.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                i = 0;
            } else if (decodeElementIndex == 0) {
                timestamp = (Instant) beginStructure.decodeSerializableElement(descriptor2, 0, InstantIso8601Serializer.INSTANCE, timestamp);
                i3 |= 1;
            } else if (decodeElementIndex == 1) {
                metaData = (MetaData) beginStructure.decodeSerializableElement(descriptor2, 1, (KSerializer) lazySerializers[1].getValue(), metaData);
                i3 |= 2;
            } else if (decodeElementIndex == 2) {
                callEventType = (CallEventType) beginStructure.decodeSerializableElement(descriptor2, 2, CallEventTypeSerializer.INSTANCE, callEventType);
                i3 |= 4;
            } else {
                // Indexes other than 0 to 2 are reported as an unknown field.
                SerializationErrors.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        // The structure is closed only after the decoder signals -1, meaning no more elements.
        beginStructure.endStructure(descriptor2);
        return new TransportConnectedEntry(i3, timestamp, metaData, callEventType);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        TransportConnectedEntry transportConnectedEntry = (TransportConnectedEntry) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Lazy[] lazySerializers = TransportConnectedEntry.childSerializers;
        CallEventType event = transportConnectedEntry.event;
        // timestamp and metaData are always written; only event can be left out.
        beginStructure.encodeSerializableElement(descriptor2, 0, InstantIso8601Serializer.INSTANCE, transportConnectedEntry.timestamp);
        beginStructure.encodeSerializableElement(descriptor2, 1, (KSerializer) lazySerializers[1].getValue(), transportConnectedEntry.metaData);
        // The event is written only when defaults are forced or it differs from its default.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || event != CallEventType.TRANSPORT_CONNECTED) {
            beginStructure.encodeSerializableElement(descriptor2, 2, CallEventTypeSerializer.INSTANCE, event);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
