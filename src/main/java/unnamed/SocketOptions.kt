package unnamed

/**
 * Connect options of the room socket: [flags] as the service passes them, [secure] for a TLS
 * (wss) connection and [plainText] for a plain (ws) one; [pingInterval] (ms) paces the keep-alive.
 */
class SocketOptions(val flags: Int, val secure: Boolean, val plainText: Boolean) {
    val pingInterval: Long = 25_000L
}
