package unnamed

/** Called when joining the room fails: tells the meeting's caller ([onFailure]) why. */
class RoomJoinFailedCallback(val kind: Int, private val onFailure: ((MeetingError) -> Unit)?) : (JoinRoomError) -> Unit {
    override fun invoke(error: JoinRoomError) {
        onFailure?.invoke(GenericMeetingError(message = error.message ?: "Failed to join the room"))
    }
}
