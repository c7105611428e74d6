/*
 * Keeps a room's chat messages in a locked set and ties them to the SFU socket. On construction it
 * launches one collector per subtitle track and registers a ChatEventHandler for each of five
 * socket chat events. loadChatMessages replaces the set with the result of a GET_MESSAGES request
 * and publishes a notification when the set is non-empty. toChatMessage converts wire messages,
 * and removeMessage publishes two notifications after a removal.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.concurrent.withLock

class RealtimeChatHandler(
    val selfParticipant: SelfParticipant,
    val socket: SfuSocket,
    val timeProvider: RtcStatsController,
    options: ChatOptions,
    subtitle: MessageMapper,
    val coroutineScope: CoroutineScope
) : EventEmitter(7), StageStatusListener {
    /**
     * Holds one Job per track flow, fixed at construction; cancelJobs cancels every one of them.
     */
    val jobs = subtitle.track.trackList().map { item ->
        item.flow.onEach(ChatFlowCollector(this, null, 0)).launchIn(coroutineScope)
    }
    val messages = LockedTrackSet(1)

    init {
        // The handlers are registered in init, so they are live as soon as the object exists. Each
        // event gets its own handler built with the shared scope, this instance and a distinct
        // integer.
        socket.on(ChatSocketEvent.SEND_MESSAGE_TO_ROOM.id, ChatEventHandler(coroutineScope, this, 4))
        socket.on(ChatSocketEvent.SEND_MESSAGE_TO_PEERS.id, ChatEventHandler(coroutineScope, this, 2))
        socket.on(ChatSocketEvent.PIN_MESSAGE.id, ChatEventHandler(coroutineScope, this, 3))
        socket.on(ChatSocketEvent.EDIT_MESSAGE.id, ChatEventHandler(coroutineScope, this, 1))
        socket.on(ChatSocketEvent.DELETE_MESSAGE.id, ChatEventHandler(coroutineScope, this, 0))
    }

    /** Loads the chat's messages into this handler (loadChatMessages of the companion). */
    suspend fun loadChatMessages() = Companion.loadChatMessages(this)

    companion object {
        private val supportedImageTypes = listOf("image/jpeg", "image/png")

        @JvmStatic
        suspend fun loadChatMessages(realtimeKitChat: RealtimeChatHandler) {
            try {
                val chatMessageList = realtimeKitChat.getChatMessages()
                val messages = realtimeKitChat.messages
                // getChatMessages runs before clear, so if the fetch throws, the catch skips this
                // and the old messages stay.
                messages.clear()
                messages.addAll(chatMessageList)
                // An empty result publishes nothing, even though the earlier contents were
                // cleared.
                if (!messages.isEmpty()) {
                    realtimeKitChat.publishUpdate(ChatNotification(9))
                }
            } catch (e: Exception) {
                LogUtil.logException("RealtimeKitChat::loadChatMessages::error", e)
            }
        }
    }

    fun toChatMessage(message: ChatMessage): ChatMessageItem {
        val type = message.payloadType
        val timestamp = message.createdAt
        val userId = message.userId
        val peerId = message.peerId
        val id = message.chatId
        val payload = message.payload
        return when (type) {
            0 -> {
                ChatMessageItem(id, peerId, userId, ChatKind.TEXT, formatTime(timestamp), message.targetUserIds)
            }
            1 -> {
                ChatMessageItem(id, peerId, userId, ChatKind.IMAGE, formatTime(timestamp), message.targetUserIds)
            }
            2 -> {
                // The file payload must carry a name, a numeric size and a link.
                val fileData = Json.parseToJsonElement(payload).jsonObject
                // A missing key makes getValue throw, and a non-numeric size makes long throw, so
                // getChatMessages logs that message and skips it.
                fileData.getValue("name").jsonPrimitive.content
                fileData.getValue("size").jsonPrimitive.long
                fileData.getValue("link").jsonPrimitive.content
                ChatMessageItem(id, peerId, userId, ChatKind.FILE, formatTime(timestamp), message.targetUserIds)
            }
            else -> {
                // Any payloadType other than 0, 1 or 2 ends here; getChatMessages catches this per
                // message and keeps the rest.
                throw UnsupportedOperationException("Message type $type not supported")
            }
        }
    }

    suspend fun getChatMessages(): List<ChatMessageItem> {
        // A null reply counts as no messages and returns an empty list below.
        val response = socket.sendRequest(ChatSocketEvent.GET_MESSAGES.id, null) as ByteArray?
        if (response != null) {
            val messageList = ChatMessagesResponse.ADAPTER.decode(response)
            val chatMessages = ArrayList<ChatMessageItem>()
            for (message in messageList.messages) {
                try {
                    chatMessages.add(toChatMessage(message))
                } catch (e: Exception) {
                    LogUtil.logException("ChatSocketHandler::getChatMessages::error", e)
                }
            }
            return chatMessages.toList()
        }
        return emptyList()
    }

    fun removeMessage(id: String) {
        val messages = this.messages
        // The lookup and the removal share one lock hold, so no other writer can shift the list
        // between them; only the first item with a matching id is removed.
        val items = messages.items as ArrayList<*>
        val removedMessage = messages.lock.withLock {
            val index = items.indexOfFirst { (it as ChatMessageItem).id == id }
            if (index >= 0) items.removeAt(index) else null
        }
        // Both notifications are published outside the lock, and only when an item was actually
        // removed.
        if (removedMessage != null) {
            publishUpdate(ChatNotification(12))
            publishUpdate(ChatNotification(this))
        }
    }

    fun formatTime(time: Long?): String {
        timeProvider.getPlatformUtils()
        // Treats the timestamp as seconds, so 90 becomes 90,000 ms. A null time throws through !!,
        // and the output is hours and minutes in the JVM default time zone.
        val millis = time!! * 1000L
        val date = Date(millis)
        val formatter = SimpleDateFormat("HH:mm", Locale.US)
        return formatter.format(date)
    }

    fun cancelJobs() {
        jobs.forEach { job ->
            job.cancel(null)
        }
    }

    /**
     * Every stage status change launches a fresh ChatTask in the handler's scope, without waiting
     * for earlier ones to finish.
     */
    override fun onChange(list: List<*>, status: StageStatus) {
        coroutineScope.launch(block = ChatTask(this, null, 1))
    }
}
