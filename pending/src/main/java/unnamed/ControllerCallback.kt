package unnamed

/**
 * The meeting controller [controller]'s callback by [kind]: 0, as the device manager's state
 * callback, publishes each device state on the meeting's events; 1 listens to the participant
 * events (the listener defaults).
 */
class ControllerCallback(private val controller: MeetingController, private val kind: Int) : (Any?) -> Unit, RoomEventListener {
    override fun invoke(state: Any?) {
        if (kind == 0) controller.eventEmitter.publish(state)
    }
}
