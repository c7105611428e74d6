/*
 * Reconnects the room socket under a fresh peer id and reports connection state to a single
 * listener. reconnectSockets() runs only when init has completed and no reconnection is under way.
 * It then announces the restart, resets the self participant, disconnects, rotates the peer id,
 * and rebuilds the socket URL and config. It then tries to open the socket up to 15 times, with
 * backoff delays between attempts. Each retry and the final failure go through updateState, which
 * stores the state and calls stateListener; the reconnecting flag is cleared on success, on giving
 * up and on cancellation.
 */
package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SocketController(
    val socketService: () -> SocketService,
    val eventSink: LockedTrackSet,
    val initCompleted: ObservableValue<Boolean>,
    val peerIdProvider: () -> PeerIdHolder,
    val controllerProvider: () -> RoomController,
    val scope: CoroutineScope
) : LockedTrackSet(7) {
    /**
     * True from the start of a reconnection until it connects, gives up or is cancelled; a call
     * made while it is true returns at once.
     */
    var reconnecting: Boolean = false

    /** The set that hears the socket's events (RTC offers and answers, producers opened). */
    val eventEmitter: LockedTrackSet
        get() = eventSink
    var resubscribePending: Boolean = false

    /**
     * Starts as disconnected, not reconnecting, attempt 0; updateState replaces it as a whole.
     */
    var connectionState: SocketConnectionState = SocketConnectionState(ConnectionStatus.DISCONNECTED, false, 0)
    var stateListener: ((SocketConnectionState) -> Unit)? = null

    /** The state listener, under the name the meeting's teardown clears it by. */
    var callback: ((SocketConnectionState) -> Unit)?
        get() = stateListener
        set(value) { stateListener = value }
    /**
     * Shared across runs; its attempt count is reset before the loop and after a successful open,
     * so nextDelay starts over.
     */
    val retryBackoff: RetryBackoff = RetryBackoff()

    /** Room-socket events: set while the socket connects, and once it has connected. */
    @JvmField
    var isConnecting: Boolean = false
    @JvmField
    var hasConnected: Boolean = false
    /** Whether a socket that drops (a close other than 1000) goes on to reconnect. */
    @JvmField
    val config = SocketReconnectConfig()

    suspend fun reconnectSockets() {
        Logger.logInfo("SocketController: reconnectSocketsWithNewPeerId $reconnecting")
        if (this.reconnecting) {
            Logger.logInfo("SocketController::reconnectSocketsWithNewPeerId::already in reconnection")
            return
        }

        // Before init completes the call is ignored, and reconnecting stays false.
        if (!this.initCompleted.value) {
            Logger.logWarn("SocketController: reconnect called before init completed, ignoring")
            return
        }

        this.reconnecting = true
        this.eventSink.publish(TransportEvent(22))
        // Requires the provider to return a RoomControllerImpl whose self participant is a
        // SelfParticipantController; otherwise the cast throws.
        val repository = this.controllerProvider.invoke() as RoomControllerImpl
        (repository.components.selfParticipant as SelfParticipantController).reset()
        val socketManager = this.socketService.invoke()
        socketManager.disconnect()

        // Read before it is overwritten below, so it can go into the URL and the
        // PeerIdChangedEvent.
        val oldPeerId = this.peerIdProvider.invoke().peerId
        val peerInfo = this.peerIdProvider.invoke()
        // A random UUID lowercased with Locale.ROOT, so the id's case does not depend on the
        // device locale.
        val newPeerId = generateUuid().toString().lowercase(Locale.ROOT)
        peerInfo.peerId = newPeerId
        Logger.logInfo("SocketController::reconnectSocketsWithNewPeerId::rejoining with new peerId $newPeerId")
        val service = this.socketService.invoke()
        Logger.logInfo("SockratesSocketService::refreshUrl::$newPeerId oldPeerId=$oldPeerId")
        service.peerId = newPeerId
        // The previous peer id is only sent when it differs from the new one
        val previousPeerId = if (oldPeerId != null && oldPeerId != newPeerId) oldPeerId else null
        // The old id goes into the URL only if it exists and differs; for example, an old id of
        // null gives null.
        val url = buildSocketUrl(service.baseUrl, newPeerId, service.roomName, service.authToken, service.secure, previousPeerId)
        val secure = service.secure
        // The last two options are always opposite: secure true gives (true, false).
        service.connectionConfig = SocketConnectionConfig(url, SocketOptions(131, secure, !secure))
        this.eventSink.publish(PeerIdChangedEvent(12, oldPeerId, newPeerId))
        retryBackoff.attempt = 0

        var connected = false
        var attempt = 0
        // attempt counts failures, so the 15th failure leaves through the give-up return rather
        // than through this condition.
        while (!connected && attempt < 15) {
            try {
                val connectService = this.socketService.invoke()
                Logger.logDebug("SockratesSocketService::connect::")
                // openSocket runs on the service's own dispatcher, and this coroutine suspends
                // until it returns or throws.
                withContext(connectService.dispatcher) {
                    connectService.openSocket()
                }
                retryBackoff.attempt = 0
                connected = true
            } catch (e: CancellationException) {
                this.reconnecting = false
                throw e
            } catch (e: Exception) {
                attempt++
                Logger.logException("SocketController::reconnectSocketsWithNewPeerId::could not reconnect with SocketService (attempt $attempt/15)", e)
                // After the 15th failure the state becomes FAILED with attempt 15, and no delay
                // follows.
                if (attempt >= 15) {
                    Logger.logError("SocketController::reconnectSocketsWithNewPeerId::giving up after 15 attempts")
                    // Keeps the stored reconnecting flag from the previous state; only the status
                    // and attempt change.
                    updateState(ConnectionStatus.FAILED, connectionState.reconnecting, attempt)
                    this.reconnecting = false
                    return
                }
                // Listeners see RECONNECTING with attempts 1 through 14, each before a wait.
                updateState(ConnectionStatus.RECONNECTING, connectionState.reconnecting, attempt)
                try {
                    // The wait length comes from retryBackoff.nextDelay(); a cancellation during
                    // the wait is handled like one during the open.
                    delay(retryBackoff.nextDelay())
                } catch (e: CancellationException) {
                    this.reconnecting = false
                    throw e
                }
            }
        }
        // Reached only after a successful open; no state update is published for that success
        // here.
        this.reconnecting = false
    }

    /**
     * Replaces connectionState as a whole, then calls the current listener, if any, synchronously
     * on the caller's thread.
     */
    fun updateState(state: ConnectionStatus, reconnecting: Boolean, attempt: Int) {
        val newState = SocketConnectionState(state, reconnecting, attempt)
        this.connectionState = newState
        val listener = this.stateListener
        listener?.invoke(newState)
    }
}
