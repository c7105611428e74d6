package unnamed

/**
 * A request waiting for its reply on the room socket: the reply to [event] whose message id is
 * [requestId] completes [result] with its payload bytes (or null).
 */
class MessageListenerEntry(
    @JvmField val event: Int,
    @JvmField val requestId: String,
    @JvmField val result: ResultHolder,
)
