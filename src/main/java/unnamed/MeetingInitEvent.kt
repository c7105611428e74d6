package unnamed

/** The meeting was initialised: the participant's token, the session, its display name, the meeting's mode and design token. */
class MeetingInitEvent(
    val authToken: String,
    val sessionId: String,
    val displayName: String,
    val mode: String,
    val designToken: DesignToken?,
) : MeetingEvent()
