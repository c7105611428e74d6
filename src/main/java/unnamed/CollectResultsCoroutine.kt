/*
 * Connects each item's track to the target in list order and returns one result per item in that
 * order; an empty list yields an empty list.
 */
package unnamed

internal suspend fun CollectResultsCoroutine(items: List<ConsumerCreationException>, target: PeerTransport): List<Any?> {
    val results = mutableListOf<Any?>()
    for (map in items) {
        val result = PeerTransport.connectTrack(
            target,                 // 1st param
            map.track,              // 2nd param
        )
        results.add(result)
    }
    return results
}
