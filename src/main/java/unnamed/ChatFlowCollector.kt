package unnamed

import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation

/**
 * What the chat does with each value of its message tracks, by kind: 0 a chat message joins the
 * chat's messages, and the chat's listeners hear that they changed.
 */
class ChatFlowCollector(
    private val chat: RealtimeChatHandler,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val item = chat.toChatMessage(value as ChatMessage)
        chat.messages.lock.withLock { (chat.messages.items as ArrayList<Any?>).add(item) }
        chat.publishUpdate(ChatNotification(chat))
    }
}
