package unnamed

/**
 * The join of the room failed after the socket had joined it. As a transport's recovery result
 * (what TransportReconnector reads), it carries the transports' state: TransportReconnected or
 * TransportFailed.
 */
class MeetingStartResult(val state: Any? = null) : JoinRoomError("join room failed")
