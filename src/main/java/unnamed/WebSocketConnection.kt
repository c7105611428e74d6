package unnamed

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession

/**
 * The "Sockrates" websocket connection of the room socket; [session] is null while not connected.
 * Requests waiting for a reply are registered per event code.
 */
class WebSocketConnection {
    @Volatile
    var session: DefaultClientWebSocketSession? = null

    private val listeners = HashMap<Int, MutableList<MessageListenerEntry>>()

    fun addListener(event: Int, entry: MessageListenerEntry) {
        synchronized(listeners) { listeners.getOrPut(event) { ArrayList() }.add(entry) }
    }

    fun removeListener(event: Int, entry: MessageListenerEntry) {
        synchronized(listeners) {
            val list = listeners[event] ?: return
            list.remove(entry)
            if (list.isEmpty()) listeners.remove(event)
        }
    }
}
