/*
 * Encodes and decodes the active-transcript answer with two hand-built JsonModelSerializers; the
 * outer one nests the inner Transcript serializer under the transcript key.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Answer of GET /v2/meetings/{id}/active-transcript: `{"transcript": {"downloadUrl": ...}}`. */
class TranscriptResponse(val transcript: Transcript?) {
    class Transcript(val downloadUrl: String?)

    companion object {
        /**
         * downloadUrl is written with put, which accepts a null String and emits JSON null.
         */
        private val transcriptSerializer = JsonModelSerializer<Transcript>("Transcript", { buildJsonObject { put("downloadUrl", it.downloadUrl) } }) {
            Transcript(JsonModelSerializer.string(it, "downloadUrl"))
        }
        private val serializer = JsonModelSerializer<TranscriptResponse>("TranscriptResponse", {
            JsonObject(mapOf("transcript" to JsonModelSerializer.encode(it.transcript, transcriptSerializer)))
        }) {
            TranscriptResponse(JsonModelSerializer.decode(it, "transcript", transcriptSerializer))
        }

        /**
         * Exposes the private serializer to callers that need a KSerializer for this response.
         */
        fun serializer(): KSerializer<TranscriptResponse> = serializer
    }
}
