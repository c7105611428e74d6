package unnamed

/** The nominated ICE candidate pair's figures. */
class CandidatePairStats(
    @JvmField val bytesReceived: Double?,
    @JvmField val bytesSent: Double?,
    @JvmField val currentRoundTripTime: Double?,
    @JvmField val totalRoundTripTime: Double?,
    @JvmField val availableOutgoingBitrate: Double?,
    @JvmField val availableIncomingBitrate: Double?
)
