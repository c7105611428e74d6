package unnamed

/** A sequence counter: each new run takes the next number, and a run is current while its number is. */
class ConversationData {
    @JvmField
    var requestId: Long = 0L

    var value: Long
        get() = requestId
        set(v) {
            requestId = v
        }

    @Synchronized
    fun incrementAndGet(): Long = ++requestId

    @Synchronized
    fun reset() {
        requestId = 0L
    }
}
