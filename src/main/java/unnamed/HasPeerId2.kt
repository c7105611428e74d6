package unnamed

/** Whether a participant record has the same peer id as [other]; [kind] tells the callers apart. */
class HasPeerId2(val other: ParticipantRecord, val kind: Int) : (Any?) -> Any? {
    override fun invoke(record: Any?): Any? = (record as ParticipantRecord).peerId == other.peerId
}
