/*
 * Converts the active-livestream data to and from a JSON object with JsonModelSerializer. Encoding
 * writes all four keys; decoding reads id and url through required and the two secondary fields
 * through lenient readers.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The `data` of an active-livestream answer: the stream's id and url, and a secondary stream if any. */
class ActiveLivestreamData(val id: String, val url: String, val secondary: JsonElement?, val secondaryUrl: String?) {
    companion object {
        private val serializer = JsonModelSerializer<ActiveLivestreamData>("ActiveLivestreamData", {
            JsonObject(mapOf("id" to JsonPrimitive(it.id), "url" to JsonPrimitive(it.url), "secondary" to (it.secondary ?: JsonNull), "secondaryUrl" to JsonPrimitive(it.secondaryUrl)))
        }) {
            // An explicit JSON null under secondary decodes to null, the same as a missing key, so
            // encoding and then decoding a null secondary gives null back.
            ActiveLivestreamData(
                JsonModelSerializer.required(it, "id"),
                JsonModelSerializer.required(it, "url"),
                it["secondary"]?.takeIf { s -> s != JsonNull },
                JsonModelSerializer.string(it, "secondaryUrl")
            )
        }

        fun serializer(): KSerializer<ActiveLivestreamData> = serializer
    }
}
