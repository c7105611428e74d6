package unnamed

import realtimekit.org.webrtc.PeerConnection

/** The name the stats code gives to a handler's wrapped peer connection. */
typealias PeerConnectionHolder = PeerConnectionWrapper

/** The WebRTC peer connection it wraps. */
val PeerConnectionHolder.connection: PeerConnection
    get() = peerConnection
