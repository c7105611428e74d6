/*
 * Converts the participant-details answer to and from a JSON object, with one lambda building the
 * object and another reading it back.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Answer of GET /v2/internals/participant-details: `{"success": ..., "error": {...}, "data": {...}}`. */
class ParticipantDetailsResponse(val success: Boolean, val error: ApiError?, val data: ParticipantDetails? = null) {
    companion object {
        private val serializer = JsonModelSerializer<ParticipantDetailsResponse>("ParticipantDetailsResponse", {
            // A null data is written as JSON null instead of being left out, so the object always
            // has all three keys.
            JsonObject(mapOf("success" to JsonPrimitive(it.success), "error" to JsonModelSerializer.encode(it.error, ApiError.serializer()),
                "data" to (it.data?.json ?: JsonNull)))
        }) {
            // Decoding takes success strictly (toBooleanStrict accepts only the text true or false
            // and throws on anything else), while error and data may be absent.
            ParticipantDetailsResponse(
                JsonModelSerializer.required(it, "success").toBooleanStrict(),
                JsonModelSerializer.decode(it, "error", ApiError.serializer()),
                JsonModelSerializer.obj(it, "data")?.let(::ParticipantDetails)
            )
        }

        fun serializer(): KSerializer<ParticipantDetailsResponse> = serializer
    }
}
