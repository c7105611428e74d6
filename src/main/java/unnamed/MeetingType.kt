package unnamed

/** The kind of meeting a preset sets up. */
enum class MeetingType {
    GROUP_CALL,
    WEBINAR,
    AUDIO_ROOM,
    LIVESTREAM
}
