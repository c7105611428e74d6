package unnamed

/** Another name callers use for the chat's message store (ChatOptions). */
typealias ChatMessageStore = ChatOptions
