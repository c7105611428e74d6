package unnamed

/** A chat message as the chat keeps it: who sent it, its kind, its time ("HH:mm") and its targets. */
class ChatMessageItem(
    val id: String,
    val peerId: String,
    val userId: String,
    val kind: ChatKind,
    val time: String,
    val targetUserIds: List<*>?
)
