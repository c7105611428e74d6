/*
 * Converts EntriesRequest to and from JSON whose only member is "payload". Encoding wraps the
 * object unchanged, and decoding throws SerializationException when no payload object is found.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject

/** Body of POST /v2/internals/entries: `{"payload": {"entries": [...]}}` (call-stats entries). */
class EntriesRequest(val payload: JsonObject) {
    companion object {
        private val serializer = JsonModelSerializer<EntriesRequest>("EntriesRequest", { JsonObject(mapOf("payload" to it.payload)) }) {
            EntriesRequest(JsonModelSerializer.obj(it, "payload") ?: throw SerializationException("Field 'payload' is required"))
        }

        fun serializer(): KSerializer<EntriesRequest> = serializer
    }
}
