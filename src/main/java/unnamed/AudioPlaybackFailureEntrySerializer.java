/*
 * Encodes and decodes AudioPlaybackFailureEntry with kotlinx.serialization as a structure of three
 * elements at fixed indexes: timestamp as ISO-8601 text, metaData through a serializer the entry
 * class holds lazily, and event through CallEventTypeSerializer. Decoding gathers the values along
 * with a bit mask of which indexes appeared, and passes both to the entry's constructor.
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

public final class AudioPlaybackFailureEntrySerializer implements GeneratedSerializer {
    public static final AudioPlaybackFailureEntrySerializer INSTANCE = new AudioPlaybackFailureEntrySerializer();
    /**
     * Filled in by the static block below, which runs after INSTANCE is set, so the descriptor can
     * point back at this serializer.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.internal.callstats.events.EventEntry.AudioPlaybackFailureEntry", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("timestamp", false);
        pluginGeneratedSerialDescriptor.addElement("metaData", false);
        // The true flag marks event as optional, while timestamp and metaData are required.
        pluginGeneratedSerialDescriptor.addElement("event", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entries follow descriptor order; slot 1 of the lazy array supplies the metaData
        // serializer, which is built on the first getValue().
        Lazy[] lazySerializers = AudioPlaybackFailureEntry.childSerializers;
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
        Lazy[] lazySerializers = AudioPlaybackFailureEntry.childSerializers;
        int i = 1;
        // Bit mask of decoded elements: 1 for timestamp, 2 for metaData, 4 for event. Input with
        // only timestamp and metaData leaves i3 at 1 | 2 = 3.
        int i3 = 0;
        Instant timestamp = null;
        MetaData metaData = null;
        CallEventType callEventType = null;
        while (i != 0) {
            // The decoder chooses the order. Each reported index is matched to its field, and that
            // field's current value is passed in as the previous value.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 means no elements remain.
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
                // Any index outside 0 to 2 is reported as an unknown field.
                SerializationErrors.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new AudioPlaybackFailureEntry(i3, timestamp, metaData, callEventType);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        AudioPlaybackFailureEntry audioPlaybackFailureEntry = (AudioPlaybackFailureEntry) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Lazy[] lazySerializers = AudioPlaybackFailureEntry.childSerializers;
        // Read first because it is compared with its default before being written.
        CallEventType event = audioPlaybackFailureEntry.event;
        beginStructure.encodeSerializableElement(descriptor2, 0, InstantIso8601Serializer.INSTANCE, audioPlaybackFailureEntry.timestamp);
        beginStructure.encodeSerializableElement(descriptor2, 1, (KSerializer) lazySerializers[1].getValue(), audioPlaybackFailureEntry.metaData);
        // The event is written only when defaults are forced or it differs from its default.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || event != CallEventType.AUDIO_PLAY_FAILED) {
            beginStructure.encodeSerializableElement(descriptor2, 2, CallEventTypeSerializer.INSTANCE, event);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The entry takes no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
