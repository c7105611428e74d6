package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * One piece of a data-channel message too long to send whole. The pieces of one message share id
 * and totalChunks; index counts from 0 in send order and payload is that piece of the message's
 * JSON text. DataChannelRouter and MessageAssembler keep the pieces by id and join the payloads
 * once all have arrived. The Kotlin callers name it MessageChunk (see MessageChunk.kt).
 */
class ChunkMessage(
    @JvmField val totalChunks: Int,
    @JvmField val index: Int,
    @JvmField val id: String,
    @JvmField val payload: String?
) {
    companion object {
        fun serializer(): KSerializer<ChunkMessage> = Serializer
    }

    object Serializer : KSerializer<ChunkMessage> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ChunkMessage") {
            element<Int>("totalChunks")
            element<Int>("index")
            element<String>("id")
            element<String?>("payload", isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: ChunkMessage) = encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.totalChunks)
            encodeIntElement(descriptor, 1, value.index)
            encodeStringElement(descriptor, 2, value.id)
            if (value.payload != null) encodeStringElement(descriptor, 3, value.payload)
        }

        override fun deserialize(decoder: Decoder): ChunkMessage = decoder.decodeStructure(descriptor) {
            var totalChunks: Int? = null
            var index: Int? = null
            var id: String? = null
            var payload: String? = null
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> totalChunks = decodeIntElement(descriptor, 0)
                    1 -> index = decodeIntElement(descriptor, 1)
                    2 -> id = decodeStringElement(descriptor, 2)
                    3 -> payload = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                    else -> throw SerializationException("Unexpected index $i")
                }
            }
            ChunkMessage(
                totalChunks ?: throw MissingFieldException("totalChunks", descriptor.serialName),
                index ?: throw MissingFieldException("index", descriptor.serialName),
                id ?: throw MissingFieldException("id", descriptor.serialName),
                payload
            )
        }
    }
}
