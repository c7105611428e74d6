package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readReason
import io.ktor.websocket.readText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The "Sockrates" websocket connection of the room socket; [session] is null while not connected.
 * Requests waiting for a reply are registered per event code, and listeners of the socket's
 * events per event id.
 */
class WebSocketConnection {
    @Volatile
    var session: DefaultClientWebSocketSession? = null

    /** OPEN while a session is up, CLOSED otherwise. */
    @Volatile
    var state: CloseStatus = CloseStatus.CLOSED

    /** Connect options; [SocketOptions.pingInterval] paces the keep-alive pings. */
    var options: SocketOptions = SocketOptions(0, true, false)

    private val listeners = HashMap<Int, MutableList<MessageListenerEntry>>()
    private val eventListeners = HashMap<Int, MutableList<SocketEventListener>>()

    fun addListener(event: Int, entry: MessageListenerEntry) = listeners.add(event, entry)

    fun removeListener(event: Int, entry: MessageListenerEntry) = listeners.drop(event, entry)

    /** Registers [listener] for the socket's events with id [event]. */
    fun on(event: Int, listener: SocketEventListener) = eventListeners.add(event, listener)

    fun off(event: Int, listener: SocketEventListener) = eventListeners.drop(event, listener)

    private fun <T> HashMap<Int, MutableList<T>>.add(event: Int, item: T) {
        synchronized(this) { getOrPut(event) { ArrayList() }.add(item) }
    }

    private fun <T> HashMap<Int, MutableList<T>>.drop(event: Int, item: T) {
        synchronized(this) {
            val list = this[event] ?: return
            list.remove(item)
            if (list.isEmpty()) remove(event)
        }
    }

    /**
     * Hands a received message on: to the request waiting for the reply with its id (registered
     * under its event or under 65535), else to the listeners of its event and of every event.
     */
    fun deliver(message: SockratesMessage) {
        val payload = message.payload?.toByteArray()
        val waiting = synchronized(listeners) {
            (listeners[message.event].orEmpty() + listeners[65535].orEmpty()).firstOrNull { it.requestId == message.messageId }
        }
        if (waiting != null) {
            waiting.result.complete(payload)
            return
        }
        // Listeners under event -1 hear every event.
        val receivers = synchronized(eventListeners) { eventListeners[message.event].orEmpty() + eventListeners[-1].orEmpty() }
        if (receivers.isEmpty()) {
            RtkLogger.logDebug("Sockrates: no listener for event ${message.event}")
        }
        for (listener in receivers) {
            listener.onSocketEvent(message.messageId, message.event, payload)
        }
    }

    private var client: HttpClient? = null

    private fun client(): HttpClient = client ?: HttpClient(OkHttp) { install(WebSockets) }.also { client = it }

    /** Opens the websocket at [url] and keeps its session; a failure is returned, not thrown. */
    suspend fun open(url: String): SocketResult = try {
        session = client().webSocketSession(url)
        state = CloseStatus.OPEN
        SocketSuccess()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        MeetingStartFailure(SendFailedError(e))
    }

    /** Where the frame readers of this connection's sessions run. */
    private val readerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Opens the websocket at the url of [listener]'s socket service and reads the session's frames
     * with a SocketFrameReader, which hands them to this connection and [listener].
     */
    suspend fun connect(listener: MessageListener): SocketResult {
        val config = listener.socket.connectionConfig ?: return MeetingStartFailure(NotConnectedError)
        options = config.options
        val result = open(config.url)
        val opened = session
        if (result is SocketSuccess && opened != null) {
            readerScope.launch { SocketFrameReader(opened, this@WebSocketConnection, listener).run(this) }
        }
        return result
    }

    /** Closes the session, if any. */
    suspend fun disconnect() {
        val current = session ?: return
        session = null
        state = CloseStatus.CLOSED
        try {
            current.close()
        } catch (e: Exception) {
            RtkLogger.logException("Sockrates: error while closing socket", e)
        }
    }

    /** Closes the session and releases the websocket client; a later open makes a new one. */
    suspend fun close() {
        disconnect()
        client?.close()
        client = null
    }

    /** What the frame reader calls for each kind of frame; [context] is the reader's handler. */
    companion object {
        /** Text frames carry the keep-alive: "2" is a ping, answered with "3", the pong. */
        suspend fun handleTextFrame(connection: WebSocketConnection, frame: Frame.Text, context: Any?) {
            when (val text = frame.readText()) {
                "2" -> connection.session?.send(Frame.Text("3"))
                "3" -> RtkLogger.logDebug("Sockrates: pong received")
                else -> RtkLogger.logDebug("Sockrates: text frame received -> $text")
            }
        }

        fun runInContext(message: PendingMessage) {
            message.connection.deliver(message.message)
        }

        fun handleServerClose(connection: WebSocketConnection, frame: Frame.Close, context: Any?) {
            val reason: CloseReason? = frame.readReason()
            RtkLogger.logInfo("Sockrates: server closed the socket -> $reason")
            connection.session = null
            connection.state = CloseStatus.CLOSED
        }

        fun handleReadException(connection: WebSocketConnection, exception: Exception, context: Any?) {
            RtkLogger.logWarning("Sockrates: socket read failed, connection closed", exception)
            connection.session = null
            connection.state = CloseStatus.CLOSED
        }
    }
}
