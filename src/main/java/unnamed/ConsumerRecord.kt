package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * One queued log event of RtkLogger. Equality is identity, so that a flush removes exactly the
 * records it sent.
 */
class ConsumerRecord(
    val basedOffset: Int,
    val message: String,
    val logId: String,
    val logLevel: LogLevel,
    val data: Map<String, Any?>?
) {
    /** The record as it is uploaded: its fields, with the data values as strings. */
    fun toEvent(): JsonObject = JsonObject(
        mapOf(
            "basedOffset" to JsonPrimitive(basedOffset),
            "message" to JsonPrimitive(message),
            "logId" to JsonPrimitive(logId),
            "logLevel" to JsonPrimitive(logLevel.name),
            "data" to JsonObject(data.orEmpty().mapValues { JsonPrimitive(it.value?.toString()) })
        )
    )
}
