package unnamed

/** What the participant may send: video (with its settings), audio and screen share. */
data class MediaPermissions(@JvmField val video: VideoPermissions, val audioPermission: RoleType, val screenSharePermission: RoleType) {
    val canProduceAudio: Boolean get() = audioPermission == RoleType.ALLOWED
    val canProduceVideo: Boolean get() = video.permission == RoleType.ALLOWED

    /** The camera's preset as the SFU client encodes it: simulcast when the meeting gives simulcast settings. */
    val videoPreset: VideoPreset get() = VideoPreset(video.quality, video.frameRate, video.simulcast != null)
}

/** A camera preset: quality name, frame rate and whether to send simulcast layers. */
class VideoPreset(@JvmField val quality: String, @JvmField val frameRate: Int, @JvmField val simulcast: Boolean)
