package unnamed

/** The meeting core's small callbacks, by kind: 15 the media permissions were granted, 16 refused (each logged). */
class CoreLambda(val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 15) {
            Logger3.logInfo("Controller.initMeetingSubmodules::media permissions granted")
        } else {
            Logger3.logInfo("Controller.initMeetingSubmodules::media permissions refused")
        }
    }
}
