/*
 * Converts call-join event entries to and from kotlinx.serialization formats as a structure of
 * three elements: an ISO-8601 timestamp, metadata and an event type. One shared instance owns a
 * descriptor that the static block builds once. serialize and deserialize both address elements by
 * index in that descriptor. deserialize collects a bitmask of the elements it actually read and
 * passes it to the entry constructor together with the values.
 */
package unnamed;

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

public final class CallJoinEntrySerializer implements GeneratedSerializer {
    public static final CallJoinEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CallJoinEntrySerializer callJoinEntrySerializer = new CallJoinEntrySerializer();
        INSTANCE = callJoinEntrySerializer;
        // Declares three elements in which only event is optional, so a decoder may omit it while
        // timestamp and metaData are required.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.internal.callstats.events.EventEntry.CallJoinEntry", callJoinEntrySerializer, 3);
        generatedDescriptor.addElement("timestamp", false);
        generatedDescriptor.addElement("metaData", false);
        generatedDescriptor.addElement("event", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order matches element indices 0, 1 and 2 as used in deserialize and serialize.
        // The metadata serializer is read through MetaData.SERIALIZER.getValue().
        return new KSerializer[]{InstantIso8601Serializer.INSTANCE, (KSerializer) MetaData.SERIALIZER.getValue(), CallEventTypeSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Instant callTimestamp = null;
        MetaData callMetaData = null;
        CallEventType callEventType = null;
        boolean decoding = true;
        // Bit n is set once element n is read: timestamp sets 1, metadata sets 2 and event sets 4,
        // so a payload holding only the first two elements leaves the mask at 3.
        int seenMask = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // The decoder returns -1 when no elements remain, which ends the loop.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The current value is passed as the previous value, so an element that appears
                // twice is decoded over the earlier result.
                callTimestamp = (Instant) beginStructure.decodeSerializableElement(serialDescriptor, 0, InstantIso8601Serializer.INSTANCE, callTimestamp);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                callMetaData = (MetaData) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) MetaData.SERIALIZER.getValue(), callMetaData);
                seenMask |= 2;
            } else if (decodeElementIndex == 2) {
                callEventType = (CallEventType) beginStructure.decodeSerializableElement(serialDescriptor, 2, CallEventTypeSerializer.INSTANCE, callEventType);
                seenMask |= 4;
            } else {
                SerializationErrors.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        // endStructure runs only after the decoder has reported the end, so every element that was
        // present has been consumed.
        beginStructure.endStructure(serialDescriptor);
        // A mask of 7 means all three elements were read, and a missing event shows as bit 4 being
        // clear.
        return new CallJoinEntry(seenMask, callTimestamp, callMetaData, callEventType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CallJoinEntry callJoinEntry = (CallJoinEntry) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, InstantIso8601Serializer.INSTANCE, callJoinEntry.timestamp);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) MetaData.SERIALIZER.getValue(), callJoinEntry.metaData);
        // The event is written only when the format asks for defaults or the event differs from
        // CALL_JOIN. In the usual case a CALL_JOIN entry therefore carries no event element.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || callJoinEntry.event != CallEventType.CALL_JOIN) {
            beginStructure.encodeSerializableElement(serialDescriptor, 2, CallEventTypeSerializer.INSTANCE, callJoinEntry.event);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
