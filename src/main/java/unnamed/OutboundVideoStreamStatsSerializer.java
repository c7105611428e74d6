/*
 * Converts OutboundVideoStreamStats to and from any kotlinx.serialization format as a structure of
 * 24 elements: twenty-one nullable doubles, two nullable strings at indices 6 and 7, and nullable
 * remote data at index 22. The descriptor is built once in the static block and fixes each
 * element's name and index. childSerializers, deserialize and serialize all address elements by
 * those same indices, so adding, removing or reordering a field means changing all four places
 * together. deserialize records which elements arrived in a bit mask that it passes to the model's
 * constructor; serialize writes every element, null or not, in index order.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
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

public final class OutboundVideoStreamStatsSerializer implements GeneratedSerializer {
    /**
     * Shared singleton that is also handed to the descriptor as the serializer owning it. Its
     * initializer sits before the static block, so it is already set when the descriptor is built;
     * moving it below would pass null.
     */
    public static final OutboundVideoStreamStatsSerializer INSTANCE = new OutboundVideoStreamStatsSerializer();
    /**
     * Set once in the static block and returned by getDescriptor; every encode and decode call
     * passes this same object.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The element count 24 must equal the number of addElement calls below and the length of
        // the childSerializers array.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.internal.callstats.models.OutboundVideoStreamStats", INSTANCE, 24);
        // The false argument marks the element as not optional. The order of these calls sets the
        // indices 0 to 23 used by the decode switch and by the encode calls.
        descriptorBuilder.addElement("hugeFramesSent", false);
        descriptorBuilder.addElement("pliCount", false);
        descriptorBuilder.addElement("qpSum", false);
        descriptorBuilder.addElement("framesEncoded", false);
        descriptorBuilder.addElement("framesSent", false);
        descriptorBuilder.addElement("keyFramesEncoded", false);
        descriptorBuilder.addElement("encoderImplementation", false);
        descriptorBuilder.addElement("qualityLimitationReason", false);
        descriptorBuilder.addElement("qualityLimitationResolutionChanges", false);
        descriptorBuilder.addElement("totalEncodeTime", false);
        descriptorBuilder.addElement("totalPacketSendDelay", false);
        descriptorBuilder.addElement("frameHeight", false);
        descriptorBuilder.addElement("frameWidth", false);
        descriptorBuilder.addElement("droppedFrames", false);
        descriptorBuilder.addElement("frameRateMean", false);
        descriptorBuilder.addElement("framesDropped", false);
        descriptorBuilder.addElement("framesPerSecond", false);
        descriptorBuilder.addElement("firCount", false);
        descriptorBuilder.addElement("bytesSent", false);
        descriptorBuilder.addElement("packetsSent", false);
        descriptorBuilder.addElement("retransmittedBytesSent", false);
        descriptorBuilder.addElement("retransmittedPacketsSent", false);
        descriptorBuilder.addElement("remoteData", false);
        descriptorBuilder.addElement("nackCount", false);
        // The builder itself serves as the finished descriptor.
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only the element serializer changes from slot to slot; each is wrapped by getNullable so
        // that a null value can be encoded and decoded.
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        KSerializer hugeFramesSentSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
        KSerializer pliCountSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
        KSerializer qpSumSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
        KSerializer framesEncodedSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
        KSerializer framesSentSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
        KSerializer keyFramesEncodedSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array position is the element index: slots 6 and 7 use the string serializer, slot 22
        // the remote data serializer, and every other slot the double serializer. This matches the
        // names added in the static block.
        return new KSerializer[]{hugeFramesSentSerializer, pliCountSerializer, qpSumSerializer, framesEncodedSerializer, framesSentSerializer, keyFramesEncodedSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(RemoteDataSerializer.INSTANCE), BuiltinSerializersKt.getNullable(doubleSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Every element is read through this composite decoder, which must be closed with
        // endStructure once reading finishes.
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // All fields start as null, so any element missing from the input reaches the constructor
        // as null. These declarations are not in index order, but the constructor call below puts
        // the values back in that order.
        Double firCount = null;
        RemoteData remoteData = null;
        String encoderImplementation = null;
        String qualityLimitationReason = null;
        Double bytesSent = null;
        Double packetsSent = null;
        Double retransmittedBytesSent = null;
        Double retransmittedPacketsSent = null;
        Double nackCount = null;
        Double hugeFramesSent = null;
        Double pliCount = null;
        Double qpSum = null;
        Double framesEncoded = null;
        Double framesSent = null;
        Double keyFramesEncoded = null;
        Double qualityLimitationResolutionChanges = null;
        Double totalEncodeTime = null;
        Double totalPacketSendDelay = null;
        Double frameHeight = null;
        Double frameWidth = null;
        Double droppedFrames = null;
        Double frameRateMean = null;
        Double framesDropped = null;
        Double framesPerSecond = null;
        // Bit mask of the elements read from the input.
        int seenFields = 0;
        // Loops until the decoder reports that no elements remain; elements may arrive in any
        // order.
        boolean reading = true;
        while (reading) {
            // Gives the index of the next element in the input, or -1 once the structure is
            // exhausted.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current value is passed in as the previous value. A repeated element is
                    // therefore decoded again with the earlier result available, the later value
                    // is kept, and its bit is simply set a second time.
                    hugeFramesSent = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializer.INSTANCE, hugeFramesSent);
                    // Each case sets 1 shifted left by its index: index 0 sets 1, index 5 sets 32
                    // and index 23 sets 8388608. Input holding only pliCount and nackCount ends
                    // with a mask of 2 + 8388608 = 8388610.
                    seenFields |= 1;
                    continue;
                case 1:
                    pliCount = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, pliCount);
                    seenFields |= 2;
                    continue;
                case 2:
                    qpSum = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, qpSum);
                    seenFields |= 4;
                    continue;
                case 3:
                    framesEncoded = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, framesEncoded);
                    seenFields |= 8;
                    continue;
                case 4:
                    framesSent = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, framesSent);
                    seenFields |= 16;
                    continue;
                case 5:
                    keyFramesEncoded = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, keyFramesEncoded);
                    seenFields |= 32;
                    continue;
                case 6:
                    // Indices 6 and 7 decode strings rather than doubles, matching slots 6 and 7
                    // of childSerializers.
                    encoderImplementation = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, encoderImplementation);
                    seenFields |= 64;
                    continue;
                case 7:
                    qualityLimitationReason = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, qualityLimitationReason);
                    seenFields |= 128;
                    continue;
                case 8:
                    qualityLimitationResolutionChanges = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, DoubleSerializer.INSTANCE, qualityLimitationResolutionChanges);
                    seenFields |= 256;
                    continue;
                case 9:
                    totalEncodeTime = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, DoubleSerializer.INSTANCE, totalEncodeTime);
                    seenFields |= 512;
                    continue;
                case 10:
                    totalPacketSendDelay = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, totalPacketSendDelay);
                    seenFields |= 1024;
                    continue;
                case 11:
                    frameHeight = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 11, DoubleSerializer.INSTANCE, frameHeight);
                    seenFields |= 2048;
                    continue;
                case 12:
                    frameWidth = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 12, DoubleSerializer.INSTANCE, frameWidth);
                    seenFields |= 4096;
                    continue;
                case 13:
                    droppedFrames = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, DoubleSerializer.INSTANCE, droppedFrames);
                    seenFields |= 8192;
                    continue;
                case 14:
                    frameRateMean = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, DoubleSerializer.INSTANCE, frameRateMean);
                    seenFields |= 16384;
                    continue;
                case 15:
                    framesDropped = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, DoubleSerializer.INSTANCE, framesDropped);
                    seenFields |= 32768;
                    continue;
                case 16:
                    framesPerSecond = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 16, DoubleSerializer.INSTANCE, framesPerSecond);
                    seenFields |= 65536;
                    continue;
                case 17:
                    firCount = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 17, DoubleSerializer.INSTANCE, firCount);
                    seenFields |= 131072;
                    continue;
                case 18:
                    bytesSent = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 18, DoubleSerializer.INSTANCE, bytesSent);
                    seenFields |= 262144;
                    continue;
                case 19:
                    packetsSent = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 19, DoubleSerializer.INSTANCE, packetsSent);
                    seenFields |= 524288;
                    continue;
                case 20:
                    retransmittedBytesSent = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 20, DoubleSerializer.INSTANCE, retransmittedBytesSent);
                    seenFields |= 1048576;
                    continue;
                case 21:
                    retransmittedPacketsSent = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 21, DoubleSerializer.INSTANCE, retransmittedPacketsSent);
                    seenFields |= 2097152;
                    continue;
                case 22:
                    // The nested remote data object is decoded by its own generated serializer.
                    remoteData = (RemoteData) beginStructure.decodeNullableSerializableElement(serialDescriptor, 22, RemoteDataSerializer.INSTANCE, remoteData);
                    seenFields |= 4194304;
                    continue;
                case 23:
                    nackCount = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 23, DoubleSerializer.INSTANCE, nackCount);
                    seenFields |= 8388608;
                    continue;
                // Any other index goes to throwUnknownField. If that call returns,
                // deserialize returns null without calling endStructure.
                default:
                    SerializationErrors.throwUnknownField(decodeElementIndex);
                    return null;
            }
        }
        // Reached only after the -1 index, so the structure is closed only once all of its
        // elements have been consumed.
        beginStructure.endStructure(serialDescriptor);
        // After the mask, the arguments follow the descriptor's index order, not the order of the
        // local declarations above.
        return new OutboundVideoStreamStats(seenFields, hugeFramesSent, pliCount, qpSum, framesEncoded, framesSent, keyFramesEncoded, encoderImplementation, qualityLimitationReason, qualityLimitationResolutionChanges, totalEncodeTime, totalPacketSendDelay, frameHeight, frameWidth, droppedFrames, frameRateMean, framesDropped, framesPerSecond, firCount, bytesSent, packetsSent, retransmittedBytesSent, retransmittedPacketsSent, remoteData, nackCount);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // An argument of another type fails this cast with ClassCastException. The getClass call
        // on the next line makes a null argument throw before any output is started.
        OutboundVideoStreamStats outboundVideoStreamStats = (OutboundVideoStreamStats) obj;
        outboundVideoStreamStats.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        // All element writes must come between beginStructure and endStructure on this composite
        // encoder.
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Null fields are still passed to the encoder; whether a null is written or left out is up
        // to the format's encoder.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, doubleSerializer, outboundVideoStreamStats.hugeFramesSent);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, doubleSerializer, outboundVideoStreamStats.pliCount);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, doubleSerializer, outboundVideoStreamStats.qpSum);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, doubleSerializer, outboundVideoStreamStats.framesEncoded);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, doubleSerializer, outboundVideoStreamStats.framesSent);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, doubleSerializer, outboundVideoStreamStats.keyFramesEncoded);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slots 6 and 7 are the two string-valued fields.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, outboundVideoStreamStats.encoderImplementation);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, outboundVideoStreamStats.qualityLimitationReason);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 8, doubleSerializer, outboundVideoStreamStats.qualityLimitationResolutionChanges);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 9, doubleSerializer, outboundVideoStreamStats.totalEncodeTime);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 10, doubleSerializer, outboundVideoStreamStats.totalPacketSendDelay);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 11, doubleSerializer, outboundVideoStreamStats.frameHeight);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 12, doubleSerializer, outboundVideoStreamStats.frameWidth);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 13, doubleSerializer, outboundVideoStreamStats.droppedFrames);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 14, doubleSerializer, outboundVideoStreamStats.frameRateMean);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 15, doubleSerializer, outboundVideoStreamStats.framesDropped);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 16, doubleSerializer, outboundVideoStreamStats.framesPerSecond);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 17, doubleSerializer, outboundVideoStreamStats.firCount);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 18, doubleSerializer, outboundVideoStreamStats.bytesSent);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 19, doubleSerializer, outboundVideoStreamStats.packetsSent);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 20, doubleSerializer, outboundVideoStreamStats.retransmittedBytesSent);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 21, doubleSerializer, outboundVideoStreamStats.retransmittedPacketsSent);
        // The nested remote data goes through its own serializer, as it does on the decode side.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 22, RemoteDataSerializer.INSTANCE, outboundVideoStreamStats.remoteData);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 23, doubleSerializer, outboundVideoStreamStats.nackCount);
        // Closes the structure after all 24 elements, which are always written in index order.
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so there are no serializers to report.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
