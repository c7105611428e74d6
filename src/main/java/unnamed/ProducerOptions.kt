package unnamed

/** What a Producer is built from: its ids, track, pause behaviour, send handler and app data. */
class ProducerOptions(
    val id: String,
    val localId: String,
    val track: MediaTrack,
    val stopTracks: Boolean,
    val disableTrackOnPause: Boolean,
    val zeroRtpOnPause: Boolean,
    val handler: Handler2,
    val appData: Map<String, Any?>,
)
