package unnamed

import realtimekit.org.webrtc.PeerConnection

/**
 * Forwards a single ICE gathering state to the wrapper's event flow as a
 * [GatheringStateEvent].
 */
internal class IceGatheringObserver(
    private val wrapper: PeerConnectionWrapper,
    private val iceGatheringState: PeerConnection.IceGatheringState,
) {
    /** Emits the gathering-state event into the wrapper's event flow. */
    suspend fun observe() {
        // The when must cover every enum value, so a new gathering state stops compilation here
        // until it is mapped.
        val state = when (iceGatheringState) {
            PeerConnection.IceGatheringState.NEW -> GatheringState.New
            PeerConnection.IceGatheringState.GATHERING -> GatheringState.Gathering
            PeerConnection.IceGatheringState.COMPLETE -> GatheringState.Complete
        }
        wrapper.eventChannel.emit(GatheringStateEvent(state))
    }
}
