package unnamed

/** A listener action of the given kind, as the self controller posts it (20: its audio devices changed). */
class ActionFunction(kind: Int) : ListenerAction(kind)
