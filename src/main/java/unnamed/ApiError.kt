/*
 * Converts the error object of a failed REST answer to and from JSON through JsonModelSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The `error` object of a failed REST answer. */
class ApiError(val message: String?) {
    companion object {
        private val serializer = JsonModelSerializer<ApiError>("ApiError", { buildJsonObject { put("message", it.message) } }) {
            // Reads message with the optional string reader rather than required, so message may
            // come back null.
            ApiError(JsonModelSerializer.string(it, "message"))
        }

        fun serializer(): KSerializer<ApiError> = serializer
    }
}
