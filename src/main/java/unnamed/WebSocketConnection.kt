package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.close
import java.util.concurrent.CancellationException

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

    private val client by lazy { HttpClient(OkHttp) { install(WebSockets) } }

    /** Opens the websocket at [url] and keeps its session; a failure is returned, not thrown. */
    suspend fun open(url: String): SocketResult = try {
        session = client.webSocketSession(url)
        SocketSuccess()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        MeetingStartFailure(SendFailedError(e))
    }

    /** Closes the session, if any. */
    suspend fun disconnect() {
        val current = session ?: return
        session = null
        try {
            current.close()
        } catch (e: Exception) {
            RtkLogger.logException("Sockrates: error while closing socket", e)
        }
    }
}
