package unnamed

/**
 * A listener of every room-socket event by [kind]: on the socket service [owner], 0 marks it
 * connected (it was heard from) and 1 hands the event to its event handler; on the meeting
 * controller [owner], 2 leaves its connection state idle no longer, which the join waits for.
 */
fun SocketEventListener(kind: Int, owner: Any): SocketEventListener = SocketEventListener { messageId, event, payload ->
    when (kind) {
        0 -> (owner as SfuSocket).connected = true
        1 -> (owner as SfuSocket).eventHandler?.onSocketEvent(messageId, event, payload)
        2 -> (owner as MeetingController).connectionState.value = event
    }
}
