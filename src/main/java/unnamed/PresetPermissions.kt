package unnamed

/** The permissions a participant's preset gives, group by group, and the meeting they apply to. */
data class PresetPermissions(
    val miscellaneous: MiscellaneousPermissions,
    val host: HostPermissions,
    val plugins: PluginsPermissions,
    val polls: PollsPermissions,
    val media: MediaPermissions,
    val chat: ChatPermissions,
    val privateChat: PrivateChatPermissions,
    val transcription: TranscriptionPermissions,
    val connectedMeetings: ConnectedMeetingsPermissions,
    val meeting: Any?,
) {
    /** Whether peers' joins are broadcast to this participant: not in a webinar. */
    val canBroadcastPeerJoined: Boolean
        get() = !miscellaneous.isWebinar
}
