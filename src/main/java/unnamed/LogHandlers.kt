package unnamed

/** Handlers for RtkLogger's local output lines. */
object LogHandlers {
    /** Prints each line to the console. */
    val default: (String) -> Unit = { line -> println(line) }
}
