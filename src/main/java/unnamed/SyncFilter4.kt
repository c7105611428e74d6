package unnamed

/**
 * A grid notification of the participant [controller] to its listeners, by [kind]: 0 the visible
 * page changed, 4 the participants changed, 5 the layout is to be refreshed.
 */
class SyncFilter4(val controller: ParticipantController, val kind: Int) : (Any?) -> Any? {
    override fun invoke(listener: Any?): Any? = (listener as? Function1<Any?, *>)?.invoke(this)
}
