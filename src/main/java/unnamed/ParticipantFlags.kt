package unnamed

/**
 * How a remote participant shows in the room: whether it is a host, and whether it is a recorder
 * (a recorder takes no place on the grid). [kind] is the flags' source (4: the room socket's peer).
 */
class ParticipantFlags(val kind: Int, val isHost: Boolean, val isRecorder: Boolean) {
    val isHidden: Boolean get() = false
    val isInvisible: Boolean get() = isRecorder
}
