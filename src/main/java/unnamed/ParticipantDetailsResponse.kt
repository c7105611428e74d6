package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Answer of GET /v2/internals/participant-details: `{"success": ..., "error": {...}}`. */
class ParticipantDetailsResponse(val success: Boolean, val error: ApiError?) {
    companion object {
        private val serializer = JsonModelSerializer<ParticipantDetailsResponse>("ParticipantDetailsResponse", {
            JsonObject(mapOf("success" to JsonPrimitive(it.success), "error" to JsonModelSerializer.encode(it.error, ApiError.serializer())))
        }) {
            ParticipantDetailsResponse(
                JsonModelSerializer.required(it, "success").toBooleanStrict(),
                JsonModelSerializer.decode(it, "error", ApiError.serializer())
            )
        }

        fun serializer(): KSerializer<ParticipantDetailsResponse> = serializer
    }
}
