package unnamed

import realtimekit.org.webrtc.RTCStatsReport

/** One stats report of a peer connection: its entries by stats id. */
class StatsReport(report: RTCStatsReport) {
    @JvmField val timestampUs: Double = report.timestampUs
    val stats: Map<String, StatsEntry> = report.statsMap.mapValues { StatsEntry(it.value.type, it.value.id, it.value.members) }

    override fun toString() = "StatsReport(stats=${stats.values})"
}
