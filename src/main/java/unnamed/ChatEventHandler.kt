package unnamed

import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Applies one chat event of the room socket to the chat's messages, by kind: 0 a message was
 * deleted (its id), 1 edited and 3 pinned (the changed message replaces the one with its id),
 * 2 sent to some peers and 4 sent to the room (the message is added). The work runs in [scope];
 * an event that can't be decoded is logged and dropped.
 */
class ChatEventHandler(
    private val scope: CoroutineScope,
    private val chat: RealtimeChatHandler,
    private val kind: Int
) : SocketEventListener {
    override fun onSocketEvent(messageId: String, event: Int, payload: ByteArray?) {
        if (payload == null) {
            return
        }
        scope.launch {
            try {
                when (kind) {
                    0 -> chat.removeMessage((ChatPayload.ADAPTER.decode(payload) as ChatPayload).id)
                    1, 3 -> {
                        val message = (EditChatMessageResponse.ADAPTER.decode(payload) as EditChatMessageResponse).message
                        val item = chat.toChatMessage(message)
                        val items = chat.messages.items as ArrayList<Any?>
                        val replaced = chat.messages.lock.withLock {
                            val index = items.indexOfFirst { (it as ChatMessageItem).id == item.id }
                            if (index >= 0) items[index] = item
                            index >= 0
                        }
                        if (replaced) {
                            chat.publishUpdate(ChatNotification(chat))
                        }
                    }
                    else -> {
                        val item = chat.toChatMessage(ChatMessage.ADAPTER.decode(payload) as ChatMessage)
                        chat.messages.lock.withLock { (chat.messages.items as ArrayList<Any?>).add(item) }
                        chat.publishUpdate(ChatNotification(chat))
                    }
                }
            } catch (e: Exception) {
                LogUtil.logException("ChatSocketHandler::socket event $event::error", e)
            }
        }
    }
}
