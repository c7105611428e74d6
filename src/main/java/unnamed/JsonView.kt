package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A REST model read straight from its JSON object [json]: each property looks up the key of its
 * own name. Missing booleans read false, missing numbers 0, missing strings and objects null.
 */
open class JsonView(val json: JsonObject) {
    fun element(key: String): JsonElement? = json[key]?.takeIf { it != JsonNull }

    fun obj(key: String): JsonObject? = element(key)?.jsonObject

    /** The object at [key], an empty one when absent. */
    fun child(key: String): JsonObject = obj(key) ?: JsonObject(emptyMap())

    fun string(key: String): String? = element(key)?.jsonPrimitive?.contentOrNull

    fun flag(key: String): Boolean? = element(key)?.jsonPrimitive?.booleanOrNull

    fun bool(key: String): Boolean = flag(key) ?: false

    fun int(key: String): Int = element(key)?.jsonPrimitive?.intOrNull ?: 0

    override fun toString(): String = json.toString()
}
