package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/** Unified-plan media handler of one peer connection: the connection it drives, its logger and the flow it emits media signals on. */
class UnifiedPlan(@JvmField val _pc: PeerConnectionWrapper) {
    @JvmField val logger = RtkLogger
    val events: MutableSharedFlow<Any?>
        get() = _pc.events
}

/** Sets the remote description, resuming when the peer connection has applied it. */
suspend fun PeerConnectionWrapper.setRemoteDescription(description: SessionInfo2) {
    suspendCancellableCoroutine<Any?> { continuation ->
        peerConnection.setRemoteDescription(SdpContinuationObserver(continuation, 4), SessionDescriptions.toSessionDescription(description))
    }
}
