package unnamed

/**
 * The room socket service: the "Sockrates" connection [socket] and the settings of its requests.
 * Message ids are "[clientId]-" followed by five random base-36 characters; a request waits
 * [requestTimeout] milliseconds for its reply.
 */
class SfuSocket(
    val socket: WebSocketConnection,
    val clientId: String,
    val requestTimeout: Long,
) {
    val idPrefix: String get() = clientId
}
