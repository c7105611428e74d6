package unnamed

/** A participant's host permissions: whether it is a host (accepts waiting-room requests) and accepts stage requests. */
class PermissionSet(val isHost: Boolean, val canAcceptStageRequests: Boolean)
