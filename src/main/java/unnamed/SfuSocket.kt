package unnamed

import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

/**
 * The room socket service: the "Sockrates" connection [socket] and the settings of its requests.
 * Message ids are "[clientId]-" followed by five random base-36 characters; a request waits
 * [requestTimeout] milliseconds for its reply. [connectionConfig] is where the socket connects,
 * built from [baseUrl], [roomName], [authToken], [peerId] and [secure].
 */
class SfuSocket(
    val socket: WebSocketConnection,
    val clientId: String,
    val requestTimeout: Long,
) {
    /**
     * The meeting's room socket on the socket edge [baseUrl] (a host) for meeting [roomName], with
     * the participant's [authToken]; [organizationId] is the meeting's organization.
     */
    constructor(baseUrl: String, roomName: String, authToken: String, organizationId: String) :
        this(WebSocketConnection(), UUID.randomUUID().toString(), 10_000L) {
        this.baseUrl = baseUrl
        this.roomName = roomName
        this.authToken = authToken
        this.organizationId = organizationId
    }

    var organizationId: String = ""

    val idPrefix: String get() = clientId

    /** The connection that connect and disconnect act on. */
    val state: WebSocketConnection get() = socket

    /** Where the socket's connect and close run. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    var baseUrl: String = ""
    var roomName: String = ""
    var authToken: String = ""
    var peerId: String = ""
    var secure: Boolean = true
    var connectionConfig: SocketConnectionConfig? = null

    /** Whether the socket is connected, as its [connectionListener] last heard; the init resets it. */
    @Volatile
    var connected: Boolean = false

    /** The meeting controller's getter of this socket service (a ControllerPropertyGetter), set when the controller takes it. */
    var provider: Any? = null

    /** Hears every event of the socket (its all-events listener hands them on). */
    var eventHandler: SocketEventListener? = null

    /** Hears the socket open (true) and disconnect or close (false). */
    var connectionListener: ((Any?) -> Unit)? = null

    /** Hands the socket's messages of event [event] to [listener] (register is the same). */
    fun on(event: Int, listener: SocketEventListener) = socket.on(event, listener)

    fun register(event: Int, listener: SocketEventListener) = on(event, listener)

    fun subscribe(event: Int, listener: SocketEventListener) = on(event, listener)

    fun addListener(event: Int, listener: SocketEventListener) = on(event, listener)

    /** Hands every message of the socket, whatever its event, to [listener]. */
    fun addListener(listener: SocketEventListener) = on(-1, listener)

    /** Leaves the room: the LEAVE_ROOM request, whose answer is not read. */
    suspend fun leave() {
        request(SocketEventCode.LEAVE_ROOM.id, null)
    }

    fun off(event: Int, listener: SocketEventListener) = socket.off(event, listener)

    suspend fun disconnect() = socket.disconnect().also { connectionListener?.invoke(false) }

    /** Disconnects and releases the connection's resources. */
    suspend fun close() = socket.close().also { connectionListener?.invoke(false) }

    /** Connects the websocket at [connectionConfig]'s url and starts reading it; throws when that fails. */
    suspend fun openSocket() = SocketConnectJob(this).connect().also { connectionListener?.invoke(true) }

    /** Sends [body] as an event [eventCode] that expects no reply. */
    suspend fun send(eventCode: Int, body: ByteArray?): SocketResult {
        val id = "$idPrefix-" + buildString { repeat(5) { append("0123456789abcdefghijklmnopqrstuvwxyz"[Random.nextInt(36)]) } }
        return socket.sendMessage(eventCode, id, body)
    }

    /** Sends [body] as a request [eventCode] and returns the reply's payload (null if it has none). */
    suspend fun request(eventCode: Int, body: ByteArray?): ByteArray? = coroutineScope {
        SocketRequestCoroutine(eventCode, this@SfuSocket, body ?: ByteArray(0)).request(this) as ByteArray?
    }

    suspend fun sendRequest(eventCode: Int, body: ByteArray?): ByteArray? = request(eventCode, body)
}
