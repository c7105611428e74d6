package unnamed

import io.ktor.websocket.Frame

/** A decoded room-socket [message] from [frame], waiting to be handed on by [connection]. */
class PendingMessage(val context: Any?, val connection: WebSocketConnection, val frame: Frame, val message: SockratesMessage)
