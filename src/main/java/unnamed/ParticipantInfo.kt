package unnamed

/** The local participant as the service describes it, with its preset. */
data class ParticipantInfo(
    val id: String,
    val name: String,
    val picture: String?,
    val clientSpecificId: String?,
    val customParticipantId: String?,
    val preset: MeetingPreset,
)
