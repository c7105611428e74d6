package unnamed

/** A peer connection event: a remote track's receiver was added. */
class PeerConnectionEvent(@JvmField val receiver: RtpReceiverHolder)
