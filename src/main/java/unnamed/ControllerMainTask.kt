package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The meeting controller's steps on the main thread, by kind: 0 once the self participant's audio
 * and video are set (audio changed, video started when on), 1 once the submodules are initialised
 * (meeting init), 2-4 after leaving, leaving for a switch and releasing (the participant lists
 * changed).
 */
class ControllerMainTask(private val controller: MeetingController, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                controller.selfEmitter.publish(MeetingEvents.AUDIO_STATE_CHANGED)
                if (controller.selfController.selfParticipant.videoEnabled) {
                    controller.selfEmitter.publish(MeetingEvents.START_VIDEO)
                }
            }
            1 -> controller.eventEmitter.publish(MeetingEvents.INSTANCE)
            else -> controller.participantEmitter.publish(ParticipantsUpdatedEvent())
        }
    }
}
