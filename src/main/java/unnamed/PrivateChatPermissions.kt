package unnamed

/** The preset's private-chat settings. */
data class PrivateChatPermissions(val privateChat: Any?)
