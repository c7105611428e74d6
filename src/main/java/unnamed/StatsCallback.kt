package unnamed

import realtimekit.org.webrtc.RTCStatsCollectorCallback
import realtimekit.org.webrtc.RTCStatsReport
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a stats request with the report WebRTC delivers. [kind] tells the requests apart: 1 a
 * receiver's, 2 a sender's, 3 the whole connection's.
 */
class StatsCallback(private val continuation: Continuation<StatsReport?>, @JvmField val kind: Int) : RTCStatsCollectorCallback {
    override fun onStatsDelivered(report: RTCStatsReport) = continuation.resume(StatsReport(report))
}
