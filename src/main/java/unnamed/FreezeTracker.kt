package unnamed

/** A consumer's packet counts at the previous stats report: an unchanged count means frozen media. */
class FreezeTracker {
    @JvmField var lastVideoPackets: Double? = null
    @JvmField var lastAudioPackets: Double? = null
}
