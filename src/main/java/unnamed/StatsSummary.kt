package unnamed

/** One stats ping's content: each transport's report and the producers' and consumers' stream reports. */
data class StatsSummary(
    val producingTransport: TransportStats?,
    val consumingTransport: TransportStats?,
    val producers: List<StreamReport>?,
    val consumers: List<StreamReport>?
)
