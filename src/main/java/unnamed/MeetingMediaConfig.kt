package unnamed

/**
 * Whether the meeting starts with audio and video on. (The name MediaConfig is the media
 * controller's video and screen-share settings.)
 */
data class MeetingMediaConfig(val audioEnabled: Boolean, val videoEnabled: Boolean)
