package unnamed

/** A stage listener notification; [kind] says what changed on the stage (the self's status, a peer's, the requests). */
class StageListenerCall(kind: Int) : EventAction(kind)
