package unnamed

/** A participant's preset: the meeting it is for, its name, view type, video stream limit, permissions and design token. */
data class MeetingPreset(
    val meeting: Any?,
    val name: String,
    val viewType: ViewType,
    val maxVideoStreams: MaxVideoStreams,
    val permissions: PresetPermissions,
    val designToken: DesignToken,
) {
    /** The grid layout: as many tiles a page as the preset shows video streams. */
    val layout: MaxVideoStreams get() = maxVideoStreams

    /** The media it permits, with the video quality it sends (the SFU init reads it). */
    @JvmField val media: MediaPermissions = permissions.media
}
