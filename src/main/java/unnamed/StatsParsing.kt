package unnamed

/** Reads the figures of a WebRTC stats entry's members. */
object StatsParsing {
    /** The member as a Double: numbers of any width, or numeric text; null when absent or not numeric. */
    @JvmStatic
    fun readDouble(key: String, values: Map<String, Any?>): Double? = when (val value = values[key]) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull()
        else -> null
    }
}
