package unnamed

/** The meeting as the room controller shows it: its title, when it started (ISO, milliseconds), and what media it allows. */
class RoomMeetingInfo {
    var title: String? = null
    var startedAt: String? = null
    val mediaPermissions = MediaAllowance()
}
