package unnamed

/**
 * The exception that a config lambda with no other body throws for its argument: the argument
 * itself when it is a Throwable, otherwise an IllegalStateException with the argument as message.
 */
object ExceptionFactory {
    @JvmStatic
    fun create(value: Any?): Throwable = value as? Throwable ?: IllegalStateException(value.toString())
}
