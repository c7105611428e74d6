package unnamed

/** The preset's video permission and the quality, frame rate and simulcast setting it sends with. */
data class VideoPermissions(val permission: RoleType, val quality: String, val frameRate: Int, val simulcast: Any?)
