package unnamed

import realtimekit.org.webrtc.PeerConnection

internal class IceConnectionStateCollector(
    private val peerConnectionWrapper: PeerConnectionWrapper,
    private val state: PeerConnection.IceConnectionState
) {
    /**
     * Maps the WebRTC ICE state before emitting it on eventChannel.
     */
    suspend fun invokeSuspend() {
        peerConnectionWrapper.eventChannel.emit(IceConnectionStateChanged(IceConnectionStateMapper.of(state)))
    }
}
