package unnamed

/** What the room holds of a peer besides its ids: its config, its type (RECORDER, LIVESTREAMER) and whether it hosts. */
data class PeerMetadata(val configId: String?, val type: String?, val isHost: Boolean)
