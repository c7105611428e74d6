package unnamed

/**
 * Connect options of the room socket: [flags] as the service passes them, [secure] for a TLS
 * (wss) connection and [plainText] for a plain (ws) one.
 */
class SocketOptions(val flags: Int, val secure: Boolean, val plainText: Boolean)
