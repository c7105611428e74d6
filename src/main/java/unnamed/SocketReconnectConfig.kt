package unnamed

/** The room socket's reconnect setting: a socket that drops reconnects when [autoReconnect] is set. */
class SocketReconnectConfig(@JvmField val autoReconnect: Boolean = true)
