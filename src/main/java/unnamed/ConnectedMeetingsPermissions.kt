package unnamed

/** Whether the participant may change connected meetings, switch between them, and go back to the parent meeting. */
data class ConnectedMeetingsPermissions(
    val canAlterConnectedMeetings: Boolean,
    val canSwitchConnectedMeetings: Boolean,
    val canSwitchToParentMeeting: Boolean,
)
