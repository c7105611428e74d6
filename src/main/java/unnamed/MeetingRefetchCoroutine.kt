package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/** Refetches the connected rooms shortly after a peer was moved. */
fun refetchAfterMovedPeer(controller: ConnectedMeetingsController): suspend CoroutineScope.() -> Unit = {
    delay(300.milliseconds)
    try {
        // Failures are only logged, so a failed refetch never cancels the caller's scope. The 300
        // ms delay sits outside the try.
        controller.requestConnectedRoomsDump()
    } catch (e: Exception) {
        LogUtil.logException("ConnectedMeetingsController::handleMovedPeer - refetch failed", e)
    }
}

/** Fetches the connected rooms right after joining. */
fun fetchInitialDump(controller: ConnectedMeetingsController): suspend CoroutineScope.() -> Unit = {
    try {
        // No delay here: the dump is requested as soon as this runs, and failures are only logged.
        controller.requestConnectedRoomsDump()
    } catch (e: Exception) {
        LogUtil.logException("ConnectedMeetingsController::onJoin - initial dump fetch failed", e)
    }
}

/** Refetches the connected rooms shortly after a peer joined. */
fun refetchAfterPeerJoined(controller: ConnectedMeetingsController): suspend CoroutineScope.() -> Unit = {
    delay(300.milliseconds)
    try {
        controller.requestConnectedRoomsDump()
    } catch (e: Exception) {
        LogUtil.logException("ConnectedMeetingsController::onPeerJoined - refetch failed", e)
    }
}
