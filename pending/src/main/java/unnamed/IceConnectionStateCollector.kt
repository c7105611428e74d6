package unnamed

import realtimekit.org.webrtc.PeerConnection

internal class IceConnectionStateCollector(
    private val peerConnectionWrapper: PeerConnectionWrapper,
    private val state: PeerConnection.IceConnectionState
) {
    /**
     * Maps the WebRTC ICE state before emitting it on closed.
     */
    suspend fun invokeSuspend() {
        peerConnectionWrapper.closed.emit(IceConnectionStateChanged(IceConnectionStateMapper.of(state)))
    }
}
