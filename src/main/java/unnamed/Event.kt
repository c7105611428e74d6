package unnamed

/** An event on a producer's or consumer's observer flow: its type or payload, and for a close the reason and data. */
class Event @JvmOverloads constructor(@JvmField val payload: Any?, @JvmField val reason: String? = null, @JvmField val data: Any? = null) : HandleBase(payload) {
    override fun toString(): String = "Event(payload=$payload, reason=$reason, data=$data)"
}
