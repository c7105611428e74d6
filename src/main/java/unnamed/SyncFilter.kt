package unnamed

/**
 * The participant controller's steps over participant records, by [kind]: 10 and 11 give a
 * record's peer id; 8 whether a record is on stage (the webinar grid); 4 and 9 (a participant's
 * update) and 12 (it was pinned) go to the record's own listeners; 0 (a participant joined) and 13
 * (a participant was pinned), with their [record], go to the controller's listeners.
 */
class SyncFilter(val record: Any?, val kind: Int) : (Any?) -> Any? {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(target: Any?): Any? = when (kind) {
        10, 11 -> (target as ParticipantRecord).peerId
        8 -> (target as ParticipantRecord).stageStatus == StageStatus.ON_STAGE
        4, 9, 12 -> (target as ParticipantRecord).listeners.publish(this)
        else -> (target as? Function1<Any?, *>)?.invoke(this)
    }
}
