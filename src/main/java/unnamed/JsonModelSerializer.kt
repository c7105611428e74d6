package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serializer of a REST model through its JSON tree (the models are only read and written as JSON):
 * [write] builds the object, [read] builds the model from it.
 */
class JsonModelSerializer<T>(name: String, private val write: (T) -> JsonObject, private val read: (JsonObject) -> T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name)

    override fun serialize(encoder: Encoder, value: T) = (encoder as JsonEncoder).encodeJsonElement(write(value))

    override fun deserialize(decoder: Decoder): T = read((decoder as JsonDecoder).decodeJsonElement().jsonObject)

    companion object {
        /** The string at [key], null when absent or JSON null. */
        fun string(o: JsonObject, key: String): String? = o[key]?.jsonPrimitive?.contentOrNull

        /** The string at [key]; a missing one fails the decoding. */
        fun required(o: JsonObject, key: String): String = string(o, key) ?: throw SerializationException("Field '$key' is required")

        /** The object at [key], null when absent or JSON null. */
        fun obj(o: JsonObject, key: String): JsonObject? = o[key]?.takeIf { it != JsonNull }?.jsonObject

        fun <T> decode(o: JsonObject, key: String, serializer: KSerializer<T>): T? =
            obj(o, key)?.let { JsonDefaults.codec.decodeFromJsonElement(serializer, it) }

        fun <T> encode(value: T?, serializer: KSerializer<T>): JsonElement =
            value?.let { JsonDefaults.codec.encodeToJsonElement(serializer, it) } ?: JsonNull
    }
}
