package unnamed

/** The stats ids of one consumer's (or producer's) video and audio RTP entries in one parse. */
class ConsumerTrackIds(@JvmField val videoIds: ArrayList<String>, @JvmField val audioIds: ArrayList<String>) {
    override fun toString() = "TrackIds(videoIds=$videoIds, audioIds=$audioIds)"
}
