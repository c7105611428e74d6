package unnamed

/**
 * A notification that a feature controller hands each of its listeners; [kind] says what
 * changed. A listener that is a function of one argument receives the notification.
 */
abstract class EventAction(val kind: Int = 0) : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        @Suppress("UNCHECKED_CAST")
        (listener as? Function1<Any?, *>)?.invoke(this)
    }
}
