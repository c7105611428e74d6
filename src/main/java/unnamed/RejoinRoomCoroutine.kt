/*
 * Rejoins the room while holding a turn from pendingActions, then applies the socket's stage
 * status to roomState. It notifies meetingBase of success or failure only while sessionCounter
 * still equals the session this rejoin was started for. The second overload wraps this as a
 * launchable coroutine block, putting the holder into a JobHolder. The turn is released in the
 * outer finally, on cancellation too.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun RejoinRoomCoroutine(controller: SelfController, sessionId: Long, rejoinRequest: JobHolder) {
    // Taken before the try, so releaseTurn runs only once a turn is actually held.
    controller.pendingActions.awaitTurn()

    val capturedSessionId = sessionId
    val capturedController = controller

    try {
        try {
            val response = capturedController.joinSocketRoomExt()

            // Results of a rejoin that a newer session has superseded are dropped
            if (capturedController.sessionCounter.value == capturedSessionId) {
                // Any status other than the three listed, including a null one, becomes OFF_STAGE.
                capturedController.roomState.state = when (response.stageStatus) {
                    SocketStageStatus.ON_STAGE -> SelfStageStatus.ON_STAGE
                    SocketStageStatus.ACCEPTED_TO_JOIN_STAGE -> SelfStageStatus.ACCEPTED_TO_JOIN_STAGE
                    SocketStageStatus.REQUESTED_TO_JOIN_STAGE -> SelfStageStatus.REQUESTED_TO_JOIN_STAGE
                    else -> SelfStageStatus.OFF_STAGE
                }
                capturedController.stopped = true

                if (capturedController.sessionCounter.value == capturedSessionId) {
                    capturedController.meetingBase.postAction { it.onRoomRejoined() }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not logged or reported as a rejoin failure.
            throw e
        } catch (e: Exception) {
            // Failures of a superseded session are swallowed without logging.
            if (capturedController.sessionCounter.value == capturedSessionId) {
                Logger.logException("SelfController.rejoinRoom failed", e)
                capturedController.meetingBase.postAction { it.onRoomRejoinFailed() }
            }
        } finally {
            // Clear the pending job only if it still refers to this rejoin
            capturedController.pendingJob.compareAndSet(rejoinRequest.job, null)
        }
    } finally {
        controller.pendingActions.releaseTurn(null)
    }
}

/** The rejoin as the coroutine body that the self controller launches; [holder] gets the job launched. */
internal fun RejoinRoomCoroutine(
    controller: SelfController,
    sessionId: Long,
    holder: Ref.ObjectRef<Job>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { RejoinRoomCoroutine(controller, sessionId, JobHolder(holder)) }
