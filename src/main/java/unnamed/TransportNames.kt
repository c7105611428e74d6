package unnamed

// The names the transport coroutines give to the tree's classes.
typealias Envelope = ResourceHandle
typealias SocketMessage = ResourceHandle
typealias EndedTrack = TrackEnded
typealias MediaLog = RtkLogger

/** The ready state of a track (TrackLive or TrackEnded). */
fun trackState(track: MediaTrack): Any? = track.readyState
typealias ClosedTrack = TrackEnded

/** Sends a wrapped transport-connect request on the socket, under the create-transport event that answers it. */
suspend fun SfuSocket.send(message: SocketMessage) = send(
    EventCodes.code(SocketEvent.CREATE_WEBRTC_TRANSPORT),
    CreateWebRtcTransportRequest.ADAPTER.encode(message.value as CreateWebRtcTransportRequest),
)
