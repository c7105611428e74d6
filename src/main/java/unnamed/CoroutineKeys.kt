package unnamed

/** Coroutine-context keys of the meeting client. */
object CoroutineKeys {
    /** Present in a media transport's own work. */
    @JvmField val transportWork = TransportWork.Key

    /** This holder as the design defaults' shared default. */
    @JvmField val F: CoroutineKeys = this

    /** This holder as the window-information provider's default decorator, which adds nothing. */
    @JvmField val r: CoroutineKeys = this
}
