package unnamed

/** What the participant may send: video (with its settings), audio and screen share. */
data class MediaPermissions(@JvmField val video: VideoPermissions, val audioPermission: RoleType, val screenSharePermission: RoleType) {
    val canProduceAudio: Boolean get() = audioPermission == RoleType.ALLOWED
    val canProduceVideo: Boolean get() = video.permission == RoleType.ALLOWED
}
