/*
 * Runs a QueueTask on the controller's consumer queue, or shares its held audio track as mic.
 */
package unnamed

suspend fun ControllerStartCoroutine(
    controller: RealtimeKitSfuClient,
) = controller.consumerQueue.execute(QueueTask(2, null, 2))

suspend fun ControllerStartShareMic(
    controller: RealtimeKitSfuClient,
) {
    controller.shareMic(controller.audioTrackHolder)
}
