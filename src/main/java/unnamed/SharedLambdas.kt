package unnamed

/** Small functions the meeting code shares, chosen by [kind]: 19 tells whether a value is null. */
class SharedLambdas(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        19 -> value == null
        else -> false
    }
}
