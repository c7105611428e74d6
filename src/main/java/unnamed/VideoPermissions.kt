package unnamed

/**
 * The preset's video permission and the quality, frame rate and simulcast setting it sends with
 * (the quality and frame rate are the preset's video quality, as the SFU init reads it).
 */
class VideoPermissions(val permission: RoleType, quality: String, frameRate: Int, val simulcast: Any?) : VideoQuality(quality, frameRate)
