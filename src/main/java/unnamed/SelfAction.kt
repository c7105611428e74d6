package unnamed

/** A notification of the self controller to its listeners (15: its audio was turned on, 16: off). */
class SelfAction(kind: Int) : ListenerAction(kind)
