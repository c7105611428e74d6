/*
 * Converts the error body of a failed REST answer to and from JSON, with ApiError under the key
 * error.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject

/** Body of a 4xx/5xx REST answer: `{"error": {"message": ...}}`; the error is required. */
class ApiErrorResponse(val error: ApiError) {
    companion object {
        private val serializer = JsonModelSerializer<ApiErrorResponse>("ApiErrorResponse", {
            JsonObject(mapOf("error" to JsonModelSerializer.encode(it.error, ApiError.serializer())))
        }) {
            // When decode gives null, this throws a SerializationException instead of building a
            // response without an error; sendRequest's runCatching turns that into a null error.
            ApiErrorResponse(JsonModelSerializer.decode(it, "error", ApiError.serializer()) ?: throw SerializationException("Field 'error' is required"))
        }

        fun serializer(): KSerializer<ApiErrorResponse> = serializer
    }
}
