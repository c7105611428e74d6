package unnamed

import kotlinx.coroutines.launch
import realtimekit.org.webrtc.PeerConnection

/** Forwards the peer connection's state changes to the wrapper's event flow, each on the wrapper's scope. */
class ConnectionObserver(private val wrapper: PeerConnectionWrapper) : PeerConnection.Observer {
    override fun onSignalingChange(newState: PeerConnection.SignalingState) {
        wrapper.scope.launch { SignalingStateCollector(wrapper, newState).invokeSuspend() }
    }

    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
        wrapper.scope.launch(block = IceStateCoroutine(wrapper, newState))
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        wrapper.scope.launch { PeerConnectionStateCoroutine(wrapper, newState).run() }
    }

    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
        wrapper.scope.launch { IceGatheringObserver(wrapper, newState).observe() }
    }
}
