package unnamed

/** What a chat message carries. */
enum class ChatKind {
    TEXT,
    IMAGE,
    FILE
}
