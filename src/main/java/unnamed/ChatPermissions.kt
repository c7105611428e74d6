package unnamed

/** What the participant may send in chat: text, private messages, files; and [canSend] at all. */
data class ChatPermissions(val canSendText: Boolean, val canSendPrivate: Boolean, val canSendFiles: Boolean, @JvmField val canSend: Boolean)
