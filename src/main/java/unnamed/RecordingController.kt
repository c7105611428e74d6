/*
 * Tracks the meeting's recording state from room-socket events. Each of the three listeners routes
 * its payload to one handler, along with the state that its event stands for.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The meeting's recording: its state and the recording's id as the room socket reports them
 * (started, stopped, paused); each change tells the listeners (RecordingStateEvent).
 */
class RecordingController(
    val apiClient: ApiClient,
    val socket: SfuSocket,
    val scope: CoroutineScope,
) : LockedTrackSet(7) {
    var state: RecordingState = RecordingState.IDLE
    var recordingId: String? = null

    val startedListener = SocketEventListener { _, _, payload -> onRecordingEvent(payload, RecordingState.RECORDING) }
    val stoppedListener = SocketEventListener { _, _, payload -> onRecordingEvent(payload, RecordingState.IDLE) }
    val pausedListener = SocketEventListener { _, _, payload -> onRecordingEvent(payload, RecordingState.PAUSED) }

    /**
     * A null or undecodable payload keeps the previous recordingId, yet the state still changes
     * and listeners are still told; a stop does not clear the id.
     */
    private fun onRecordingEvent(payload: ByteArray?, newState: RecordingState) {
        Logger3.logInfo("RealtimeKitRecording::onEvent::$newState")
        if (payload != null) {
            try {
                recordingId = (RecordingEvent.ADAPTER.decode(payload) as RecordingEvent).recordingId
            } catch (e: Exception) {
                Logger3.logException("RealtimeKitRecording::failed to decode RecordingEvent", e)
            }
        }
        state = newState
        publish(RecordingStateEvent())
    }
}
