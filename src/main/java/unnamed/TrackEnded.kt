package unnamed

/** Ready state of a track that has ended (stopped locally or by its source). */
object TrackEnded

/** Ready state of a live track. */
object TrackLive
