package unnamed

/**
 * The preset's waiting-room type as the participant-details response names it; NONE when the preset
 * has no waiting room (or names a type not known here).
 */
enum class WaitingRoomType {
    NONE,
    SKIP,
    ON_ACCEPT,
    SKIP_ON_ACCEPT,
    ON_PRIVILEGED_USER_ENTRY,
}
