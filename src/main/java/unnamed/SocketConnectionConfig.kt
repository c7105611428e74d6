package unnamed

/** Where and how the room socket connects: its websocket [url] and [options]. */
class SocketConnectionConfig(val url: String, val options: SocketOptions)
