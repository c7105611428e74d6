package unnamed

/** Argument checks that throw IllegalArgumentException naming the argument. */
object ArgumentChecks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }
}
