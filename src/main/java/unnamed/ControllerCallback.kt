package unnamed

/**
 * The meeting controller [controller]'s callback by [kind]: 0, as the device manager's state
 * callback, publishes each device state on the meeting's events; 1, subscribed to the participant
 * events, logs each one.
 */
class ControllerCallback(private val controller: MeetingController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> controller.eventEmitter.publish(state)
            1 -> SdkLogger.logInfo("Controller::participant event::$state")
        }
    }
}
