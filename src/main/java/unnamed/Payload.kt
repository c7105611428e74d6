package unnamed

/** Payload of a transport, producer or consumer event: what happened (a close's reason, an event name) and its data. */
class Payload(@JvmField val event: Any? = null, @JvmField val data: Any? = null) : ConsumerUtils {
    /** [event] with the fields whose bits are set in [defaults] (bit 2: data) left at their defaults. */
    constructor(event: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(event, null)

    override fun toString(): String = "Payload(event=$event, data=$data)"
}
