package unnamed

/** The local participant's controller; [reset] drops its room state before a reconnection. */
interface SelfParticipantController {
    fun reset()
}
