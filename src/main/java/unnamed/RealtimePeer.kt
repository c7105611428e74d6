package unnamed

/** The name the media event collector gives to the transport it reports for. */
typealias RealtimePeer = PeerTransport
