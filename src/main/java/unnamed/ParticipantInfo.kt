package unnamed

/** The local participant as the service describes it, with its preset. */
data class ParticipantInfo(
    @JvmField val id: String,
    val name: String,
    val picture: String?,
    val clientSpecificId: String?,
    val customParticipantId: String?,
    val preset: MeetingPreset,
) {
    /** The participant's user id and its session's peer id are its id. */
    val userId: String get() = id
    @JvmField val peerId: String = id

    /** The settings that the participant grid reads (its page size): the preset's. */
    val settings: MeetingPreset get() = preset
}
