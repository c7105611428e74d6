package unnamed

/** Id of a producer, as the stats controller keys its outbound-rtp stats ids. */
data class ProducerId(@JvmField val value: String)
