/*
 * Writes and reads MediaStateMessage as a three-element structure: the state instant as an
 * ISO-8601 string, the source metadata and the audio event. Serializing writes the message's
 * fields in order. Deserializing collects whichever elements arrive, records each one in a bit
 * mask, and hands the mask and the values to the MediaStateMessage constructor.
 */
package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer of MediaStateMessage, laid out as the other entries: timestamp (0) and metaData (1)
 * required, event (2) omitted when it is the default AUDIO_ON.
 */
@Suppress("UNCHECKED_CAST")
object MediaStateMessageSerializer : KSerializer<MediaStateMessage> {
    /**
     * This serializer is looked up on each access from slot 1 of MediaStateMessage's cached
     * serializer list rather than being stored here.
     */
    private val metaData: KSerializer<MetaData> get() = MediaStateMessage.cachedSerializers[1].value as KSerializer<MetaData>
    private val event: KSerializer<CallEventType> get() = CallEventTypeSerializer.INSTANCE as KSerializer<CallEventType>

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.mireto.realtimekit.internal.callstats.events.EventEntry.AudioOnEntry") {
            element("timestamp", InstantIso8601Serializer.descriptor)
            element("metaData", (MetaData.SERIALIZER.value as KSerializer<*>).descriptor)
            element("event", (CallEventTypeSerializer.INSTANCE as KSerializer<*>).descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: MediaStateMessage) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, InstantIso8601Serializer, value.state)
        encodeSerializableElement(descriptor, 1, metaData, value.source)
        // The event is skipped only when it equals AUDIO_ON and the format does not ask for
        // defaults; for example, an AUDIO_ON message under default JSON settings writes just
        // timestamp and metaData.
        if (shouldEncodeElementDefault(descriptor, 2) || value.audioState != CallEventType.AUDIO_ON) {
            encodeSerializableElement(descriptor, 2, event, value.audioState)
        }
    }

    override fun deserialize(decoder: Decoder): MediaStateMessage = decoder.decodeStructure(descriptor) {
        // Bit 1 marks timestamp, 2 marks metaData and 4 marks event; a payload with only timestamp
        // and metaData gives 3 and leaves audioState null.
        var seen = 0
        var state: Instant? = null
        var source: MetaData? = null
        var audioState: CallEventType? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // DECODE_DONE ends the loop, and any index past 2 throws a SerializationException.
                CompositeDecoder.DECODE_DONE -> break
                // The earlier value is passed in, so a repeated element goes through the element
                // serializer again with the previous result.
                0 -> { state = decodeSerializableElement(descriptor, 0, InstantIso8601Serializer, state); seen = seen or 1 }
                1 -> { source = decodeSerializableElement(descriptor, 1, metaData, source); seen = seen or 2 }
                2 -> { audioState = decodeSerializableElement(descriptor, 2, event, audioState); seen = seen or 4 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        MediaStateMessage(seen, state, source, audioState)
    }
}
