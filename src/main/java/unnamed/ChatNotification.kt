package unnamed

/**
 * A chat listener notification: [kind] 9 the history was loaded, 12 a message was removed; built
 * from the chat itself, it tells that the chat's messages changed.
 */
class ChatNotification(kind: Int, val chat: Any?) : EventAction(kind) {
    constructor(kind: Int) : this(kind, null)
    constructor(chat: Any) : this(0, chat)
}
