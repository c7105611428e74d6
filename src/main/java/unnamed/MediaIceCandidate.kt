package unnamed

/** An ICE candidate of a media peer connection, as its SDP a=candidate text. */
data class MediaIceCandidate(val candidate: String)
