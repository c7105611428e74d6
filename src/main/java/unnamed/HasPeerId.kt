package unnamed

/** Whether a participant record has the peer id [peerId]; [kind] tells the callers apart. */
class HasPeerId(val peerId: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(record: Any?): Any? = (record as ParticipantRecord).peerId == peerId
}
