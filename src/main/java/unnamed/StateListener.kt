package unnamed

/** Told the state of a transport whenever it changes. */
fun interface StateListener {
    operator fun invoke(role: StreamRole, info: ConnectionInfo2)
}
