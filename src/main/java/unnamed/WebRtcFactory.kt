package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Creates the SFU client's transports. Each is a PeerTransport of the given direction, owned by
 * [scope], with its own peer connection (built on the shared WebRTC factory from the ICE
 * configuration) and its own request flow.
 */
class WebRtcFactory(val scope: CoroutineScope) {
    fun createTransport(config: ConnectionConfig, direction: TransportDirection): PeerTransport {
        val transportConfig = LockedTrackSet(0)
        transportConfig.n = MutableSharedFlow(0, 64)
        val transport = PeerTransport(scope, transportConfig)
        transport.direction = direction
        transport.mid = if (direction == TransportDirection.RecvOnly) TransportKind.RECV else TransportKind.SEND
        transport.peer.trackListener.listener = { PeerTransport.onTrackEvent(transport, it) }
        transport.peer.attach(PeerConnectionWrapper(config))
        transport.peer.direction = direction
        return transport
    }
}
