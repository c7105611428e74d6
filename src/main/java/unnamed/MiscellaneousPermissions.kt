package unnamed

/** The preset's permissions that belong to no other group (the waiting room's policy among them), and the stage permission derived from it. */
data class MiscellaneousPermissions(
    val canEditParticipantPermissions: Boolean,
    val canAcceptWaitingRequests: Boolean,
    val canLivestream: Boolean,
    val waitingRoomType: Enum<*>,
    val canSpotlight: Boolean,
    val isWebinar: Boolean,
    val stagePermission: RoleType,
    val canEditDisplayName: Boolean,
)
