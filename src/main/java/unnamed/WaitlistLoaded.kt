package unnamed

/** The waiting room's requests were loaded: the participants waiting now. */
class WaitlistLoaded(val requests: List<*>) : EventAction()
