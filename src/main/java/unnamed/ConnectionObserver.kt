package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import realtimekit.org.webrtc.MediaStream
import realtimekit.org.webrtc.PeerConnection
import realtimekit.org.webrtc.RtpReceiver
import realtimekit.org.webrtc.VideoTrack

/**
 * Forwards the peer connection's state changes and remote tracks to the wrapper's event flow, each
 * on the wrapper's scope, started at once so that the flow gets them in the order the connection
 * reports them.
 */
class ConnectionObserver(private val wrapper: PeerConnectionWrapper) : PeerConnection.Observer {
    override fun onSignalingChange(newState: PeerConnection.SignalingState) {
        wrapper.scope.launch(start = CoroutineStart.UNDISPATCHED) { SignalingStateCollector(wrapper, newState).invokeSuspend() }
    }

    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
        wrapper.scope.launch(start = CoroutineStart.UNDISPATCHED, block = IceStateCoroutine(wrapper, newState))
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        wrapper.scope.launch(start = CoroutineStart.UNDISPATCHED) { PeerConnectionStateCoroutine(wrapper, newState).run() }
    }

    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
        wrapper.scope.launch(start = CoroutineStart.UNDISPATCHED) { IceGatheringObserver(wrapper, newState).observe() }
    }

    /** A remote track arrived: a track event keyed by its stream (the producing peer) and kind. */
    override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<MediaStream>) {
        val track = receiver.track() ?: return
        val sourceId = mediaStreams.firstOrNull()?.id ?: return
        val handle = if (track is VideoTrack) VideoTrackHolder(track, null) else TrackWrapper(track)
        val event = TrackEvent(sourceId, RtpReceiverHolder(receiver), handle, mapOf("streamId" to sourceId))
        wrapper.scope.launch(start = CoroutineStart.UNDISPATCHED) { wrapper.events.emit(event) }
    }
}
