package unnamed

import kotlinx.coroutines.withContext

internal class LeaveMediaRoomJob(
    private val controller: LivestreamController
) {
    suspend fun run() {
        Logger3.log("LivestreamController.handleLeaveMediaRoom")
        // The lookup and state changes run in the media room's context.
        withContext(controller.mediaRoom.context) {
            try {
                // Switch to streaming once the active livestream reports it is live.
                val livestream = controller.apiClient.getActiveLivestream()
                // Stored whether or not the livestream is live.
                controller.activeValue = livestream.value
                if (livestream.key == "LIVE") {
                    controller.setStatus(LivestreamStatus.STREAMING)
                }
            } catch (ex: Exception) {
                // Failures inside the block are logged, not rethrown.
                Logger3.logException("LivestreamController.handleLeaveMediaRoom", ex)
            }
        }
    }

    suspend fun refresh() {
        controller.refreshState()
    }
}

/** The media room's work of the livestream runs in the livestream's own scope, on its context. */
private val LivestreamController.mediaRoom: kotlinx.coroutines.CoroutineScope
    get() = scope
private val kotlinx.coroutines.CoroutineScope.context: kotlin.coroutines.CoroutineContext
    get() = coroutineContext
