/*
 * Maps a DcMessage to a JSON object with type and payload, and reads one back.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Serializer of DcMessage, `{"type": ..., "payload": {...}}`; both fields are required. */
@Suppress("UNCHECKED_CAST")
object DcMessageSerializer : KSerializer<DcMessage> by JsonModelSerializer(
    "DCMessage",
    { JsonObject(mapOf("type" to JsonPrimitive(it.type), "payload" to JsonObject(it.payload as Map<String, JsonElement>))) },
    {
        val payload = JsonModelSerializer.obj(it, "payload")
        // The first argument is a mask of the fields read: 1 when type is present and 2 when a
        // payload object was read, so a message with only a type gives 1.
        DcMessage((if (it.containsKey("type")) 1 else 0) or (if (payload != null) 2 else 0), JsonModelSerializer.string(it, "type"), payload)
    }
)
