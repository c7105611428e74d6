/*
 * Holds one transport's stats figures, each nullable because a report may omit it. The round-trip
 * and outgoing-bitrate fields are var so they can be filled in after construction, and the rest
 * are fixed.
 */
package unnamed

/** A transport's figures from its transport stats entry, or from the nominated candidate pair. */
class TransportMetrics(
    @JvmField val bytesReceived: Double?,
    @JvmField val bytesSent: Double?,
    @JvmField var roundTripTime: Double?,
    @JvmField var totalRoundTripTime: Double?,
    @JvmField var availableOutgoingBitrate: Double?,
    @JvmField val availableIncomingBitrate: Double?,
    @JvmField val dtlsCipher: String?,
    @JvmField val dtlsState: String?,
    @JvmField val iceRole: String?,
    @JvmField val packetsReceived: Double?,
    @JvmField val packetsSent: Double?
) {
    /**
     * Names every field so instances can be told apart in logs, because without an equals override
     * two instances compare by identity.
     */
    override fun toString() = "TransportMetrics(bytesReceived=$bytesReceived, bytesSent=$bytesSent, roundTripTime=$roundTripTime, " +
        "totalRoundTripTime=$totalRoundTripTime, availableOutgoingBitrate=$availableOutgoingBitrate, " +
        "availableIncomingBitrate=$availableIncomingBitrate, dtlsCipher=$dtlsCipher, dtlsState=$dtlsState, iceRole=$iceRole, " +
        "packetsReceived=$packetsReceived, packetsSent=$packetsSent)"
}
