package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The meeting's call-stats client: reports to the call-stats service of [environment] through
 * [apiClient], in its own [scope]; [callback] hears what it reports.
 */
class CallStatsClient(
    val callback: Any?,
    val environment: Environment,
    val apiClient: ApiClient,
    val scope: CoroutineScope,
)
