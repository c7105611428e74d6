package unnamed;

public final class CallJoinEntrySerializer implements GeneratedSerializer {
    public static final CallJoinEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CallJoinEntrySerializer callJoinEntrySerializer = new CallJoinEntrySerializer();
        INSTANCE = callJoinEntrySerializer;
        // Three elements; only "event" is optional.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.mireto.realtimekit.internal.callstats.events.EventEntry.CallJoinEntry", callJoinEntrySerializer, 3);
        generatedDescriptor.addElement("timestamp", false);
        generatedDescriptor.addElement("metaData", false);
        generatedDescriptor.addElement("event", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{CallTimestampSerializer.INSTANCE, CallMetaDataSerializer.INSTANCE, CallEventTypeSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        CallTimestamp callTimestamp = null;
        CallMetaData callMetaData = null;
        CallEventType callEventType = null;
        boolean decoding = true;
        // Bits 1, 2 and 4 record timestamp, metaData and event. Example: a payload without event
        // gives mask 3, and CallJoinEntry receives that mask.
        int seenMask = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The value decoded so far is passed back in, so a repeated element is decoded
                // against it rather than from scratch.
                callTimestamp = (CallTimestamp) beginStructure.decodeSerializableElement(serialDescriptor, 0, CallTimestampSerializer.INSTANCE, callTimestamp);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                callMetaData = (CallMetaData) beginStructure.decodeSerializableElement(serialDescriptor, 1, CallMetaDataSerializer.INSTANCE, callMetaData);
                seenMask |= 2;
            } else if (decodeElementIndex == 2) {
                callEventType = (CallEventType) beginStructure.decodeSerializableElement(serialDescriptor, 2, CallEventTypeSerializer.INSTANCE, callEventType);
                seenMask |= 4;
            } else {
                // An unknown index returns null without calling endStructure.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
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
        beginStructure.encodeSerializableElement(serialDescriptor, 0, CallTimestampSerializer.INSTANCE, callJoinEntry.timestamp);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, CallMetaDataSerializer.INSTANCE, callJoinEntry.metaData);
        // event is left out when it equals CALL_JOIN, unless the encoder is set to write defaults.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || callJoinEntry.event != CallEventType.CALL_JOIN) {
            beginStructure.encodeSerializableElement(serialDescriptor, 2, CallEventTypeSerializer.INSTANCE, callJoinEntry.event);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return ResultUtils.EMPTY_SERIALIZERS;
    }
}
