package unnamed

/** What a preset allows for a kind of media or the stage: allowed, on request, or not. */
enum class RoleType {
    ALLOWED,
    CAN_REQUEST,
    NOT_ALLOWED
}
