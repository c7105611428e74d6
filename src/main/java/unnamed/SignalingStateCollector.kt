/*
 * Converts one WebRTC signaling state into the library's own SignalingState and emits it as an
 * event on the wrapper's event channel.
 */
package unnamed

import realtimekit.org.webrtc.PeerConnection

class SignalingStateCollector(
    val peerHolder: PeerConnectionWrapper,
    val newState: PeerConnection.SignalingState
) {
    suspend fun invokeSuspend() {
        val eventChannel = peerHolder.eventChannel
        val signalingState: SignalingState
        // Each WebRTC constant maps to exactly one value; for example, HAVE_REMOTE_OFFER becomes
        // HaveRemoteOffer. Any constant outside these six throws NoWhenBranchMatchedException, and
        // no event is emitted.
        when( newState) {
            PeerConnection.SignalingState.STABLE -> signalingState = SignalingState.Stable
            PeerConnection.SignalingState.HAVE_LOCAL_OFFER -> signalingState = SignalingState.HaveLocalOffer
            PeerConnection.SignalingState.HAVE_LOCAL_PRANSWER -> signalingState = SignalingState.HaveLocalPranswer
            PeerConnection.SignalingState.HAVE_REMOTE_OFFER -> signalingState = SignalingState.HaveRemoteOffer
            PeerConnection.SignalingState.HAVE_REMOTE_PRANSWER -> signalingState = SignalingState.HaveRemotePranswer
            PeerConnection.SignalingState.CLOSED -> signalingState = SignalingState.Closed
            else -> throw NoWhenBranchMatchedException()
        }
        eventChannel.emit(SignalingStateEvent(signalingState))

    }
}
