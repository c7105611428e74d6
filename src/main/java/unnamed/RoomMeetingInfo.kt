package unnamed

/** The meeting as the room controller shows it: its title, when it started (ISO, milliseconds), and what media it allows. */
class RoomMeetingInfo {
    var title: String? = null
    var startedAt: String? = null
    val mediaPermissions = MediaAllowance()
    /** The meeting's session, its organization and the self participant's display name. */
    var sessionId: String? = null
    var orgId: String = ""
    var displayName: String? = null
    /** The title and the start time, as the room-joined event's title and detail. */
    val name: String? get() = title
    val description: String? get() = startedAt
}
