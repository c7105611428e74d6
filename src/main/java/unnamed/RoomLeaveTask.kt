/*
 * Runs one of three leave-related cleanups for a MediaRoomController as a suspending lambda over a
 * CoroutineScope, chosen by an integer kind. Kind 0 cleans up consumers for the given peer. Kind 1
 * closes the consumer whose id arrives in eventName. Any other kind tears down the media room for
 * a state string. The secondary constructors accept a continuation they ignore and only reorder
 * arguments.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RoomLeaveTask(
    private val kind: Int,
    private val manager: MediaRoomController,
    private val eventName: String?,
) : suspend (CoroutineScope) -> Unit {

    /** Kind [kind] for the peer or state [eventName] (the broadcast handlers' peer-left cleanup is kind 0). */
    constructor(manager: MediaRoomController, eventName: String?, completion: Continuation<*>?, kind: Int) : this(kind, manager, eventName)

    /** Closes the consumer [consumerId] (kind 1). */
    constructor(consumerId: String?, manager: MediaRoomController, completion: Continuation<*>?) : this(1, manager, consumerId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val kind = kind
        val manager = manager

        when (kind) {
            0 -> {
                manager.mediaController.cleanupConsumers(eventName)
            }
            1 -> {
                // A null consumer id leaves nothing to close, so the task ends before logging.
                eventName ?: return
                val realtimeKitMediaClient = manager.mediaController
                LogUtil.debug(RtkLogger, "RealtimeKitSfuClient::closeConsumer::${TrackKey(eventName)}")
                realtimeKitMediaClient.closeConsumers(listOf(TrackKey(eventName)), null)
            }
            else -> {
                RtkLogger.log(
                    logMethod = "${manager.tag}.leaveMediaRoomExt",
                    logLevel = LogLevel.Info,
                    extras = mapOf(
                        "state" to eventName
                    )
                )

                val roomType: RoomType? = manager.roomState.currentRoomType()
                // Listeners hear about a livestream stage leave before the early-return check
                // below, even though that path goes on to tear down the call.
                if (eventName == "stageLeft") {
                    if (roomType == RoomType.LIVESTREAM) {
                        manager.uiEvents.notifyListeners { it.onStageLeft() }
                    }
                }
                // Returns without releasing media on a webinar stage leave, on disconnected, or
                // when the stage is already inactive. For example, stageLeft in a LIVESTREAM with
                // the stage active fails every test and proceeds to teardown.
                if ((eventName == "stageLeft" && roomType == RoomType.WEBINAR) || !manager.stageActive || eventName == "disconnected") {
                    return
                }
                val realtimeKitVideoUtils: TransportInit = manager.producerManager.videoUtils
                realtimeKitVideoUtils.release()

                val realtimeKitMediaClient = manager.roomProvider()
                realtimeKitMediaClient.leaveCall()

                // The flags are reset only after video is released and the call is left, so a
                // later run sees the stage inactive and returns early.
                manager.closing = false
                manager.stageActive = false
                manager.stateProvider().initialized = false
            }
        }
    }
}
