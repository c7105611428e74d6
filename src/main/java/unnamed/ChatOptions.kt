package unnamed

/** The chat's message store as the meeting hands it to the chat controller (also named ChatMessageStore). */
class ChatOptions
