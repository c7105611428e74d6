package unnamed

import kotlinx.serialization.json.JsonPrimitive

/** JSON primitives: b a string value (JSON null for null). */
object JsonStringFactory {
    @JvmStatic
    fun b(value: String?): JsonPrimitive = JsonPrimitive(value)
}
