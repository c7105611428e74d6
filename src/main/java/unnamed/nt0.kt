package unnamed

import kotlinx.serialization.json.JsonPrimitive

/** JSON primitives: b a string value (JSON null for null). */
object nt0 {
    @JvmStatic
    fun b(value: String?): JsonPrimitive = JsonPrimitive(value)
}
