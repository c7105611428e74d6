package unnamed

/**
 * A transport's stats: what one parse of stats reports collects (per-owner track ids, the RTP
 * entries' figures, the transport and nominated pair, and whether an entry named an unregistered
 * owner), and, as the transport report of a ProcessedStatsReport, the transport's id and direction.
 */
class TransportStats() {
    @JvmField var transportId: String? = null
    @JvmField var producing = false
    @JvmField var consuming = false
    @JvmField var transport: TransportMetrics? = null
    @JvmField var candidatePair: CandidatePairStats? = null
    @JvmField var producerMissing = false
    @JvmField var consumerMissing = false
    @JvmField val consumerTracks = LinkedHashMap<ConsumerId, ConsumerTrackIds>()
    @JvmField val producerTracks = LinkedHashMap<ProducerId, ConsumerTrackIds>()
    @JvmField val videoConsumerStats = LinkedHashMap<String, VideoConsumerStats>()
    @JvmField val audioConsumerStats = LinkedHashMap<String, AudioConsumerStats>()
    @JvmField val videoProducerStats = LinkedHashMap<String, OutboundVideoStreamStats>()
    @JvmField val audioProducerStats = LinkedHashMap<String, OutboundAudioStreamStats>()
    @JvmField val remoteInboundStats = LinkedHashMap<String, RemoteData>()

    constructor(transportId: String?, producing: Boolean, consuming: Boolean, transport: TransportMetrics?) : this() {
        this.transportId = transportId
        this.producing = producing
        this.consuming = consuming
        this.transport = transport
    }

    override fun equals(other: Any?) = other is TransportStats && other.transportId == transportId &&
        other.producing == producing && other.consuming == consuming && other.transport == transport

    override fun hashCode() = ((transportId?.hashCode() ?: 0) * 31 + producing.hashCode()) * 31 + consuming.hashCode()

    override fun toString() = "TransportStats(transportId=$transportId, producing=$producing, consuming=$consuming, " +
        "transport=$transport, consumerTracks=$consumerTracks, producerTracks=$producerTracks)"
}
