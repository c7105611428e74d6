package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Parses JSON text (a room message's payload) into a JSON element. */
object ConfigStore {
    fun parse(text: String): JsonElement = Json.parseToJsonElement(text)
}

/** The element as a JSON object; throws when it is not one. */
fun JsonElement.toObject(): JsonObject = jsonObject

/** The element as a JSON primitive; throws when it is not one. */
fun JsonElement.toPrimitive(): JsonPrimitive = jsonPrimitive
