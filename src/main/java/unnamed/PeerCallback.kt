package unnamed

/** The unpin steps: 25 goes to the unpinned record's own listeners; 26, with its [record], to the controller's. */
class PeerCallback(val record: Any?, val kind: Int) : (Any?) -> Any? {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(target: Any?): Any? = when (kind) {
        25 -> (target as ParticipantRecord).listeners.publish(this)
        else -> (target as? Function1<Any?, *>)?.invoke(this)
    }
}
