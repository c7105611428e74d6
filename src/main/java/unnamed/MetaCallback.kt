package unnamed

/** The meta controller [meta]'s callback by [kind]: 1, as the SFU client's event callback, publishes each transport's new connection state on the meeting's events. */
class MetaCallback(private val kind: Int, private val meta: MetaController) : StateListener {
    override fun invoke(role: StreamRole, info: ConnectionInfo2) {
        if (kind == 1) meta.events.publish(info)
    }
}
