package unnamed

/**
 * The participant controller's screen-share steps, by [kind]: 27 whether a record shares its
 * screen; 24 and 29 (its sharing ended or started) go to the record's own listeners; 23 and 28,
 * with their [record], go to the controller's listeners.
 */
class SyncFilter3(val record: Any?, val kind: Int) : (Any?) -> Any? {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(target: Any?): Any? = when (kind) {
        27 -> (target as ParticipantRecord).isScreenSharing
        24, 29 -> (target as ParticipantRecord).listeners.publish(this)
        else -> (target as? Function1<Any?, *>)?.invoke(this)
    }
}
