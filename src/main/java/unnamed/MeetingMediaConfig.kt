package unnamed

/**
 * Whether the meeting starts with audio and video on. (The name MediaConfig is the media
 * controller's video and screen-share settings.)
 */
data class MeetingMediaConfig(val audioEnabled: Boolean, val videoEnabled: Boolean) {
    /** The same two flags, as the SFU init reads them (its media permissions). */
    @JvmField val audio: Boolean = audioEnabled
    @JvmField val video: Boolean = videoEnabled
}
