package unnamed

/** The self participant's audio change (0: on, 1: off), for the record of its peer's own listeners. */
class SelfCallback(val controller: SelfController, val kind: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? = (target as? ParticipantRecord)?.listeners?.publish(this)
}
