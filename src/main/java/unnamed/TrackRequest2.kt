package unnamed

/**
 * A consumer the receive transport is asked to create: its ids, the producing peer, the remote
 * track it waits for (trackId, and sourceId and kind, which key the track event), pause state and
 * app data.
 */
class TrackRequest2(
    val id: String,
    val producerId: String,
    val producingPeerId: String,
    val label: String?,
    val paused: Boolean,
    val type: String?,
    val appData: Map<String, Any?>,
    val trackId: String,
    val kind: MediaKind,
    val sourceId: String,
)
