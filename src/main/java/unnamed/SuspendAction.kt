package unnamed

/** Work that DispatchJob runs and returns the result of. */
fun interface SuspendAction {
    suspend operator fun invoke(): Any?
}
