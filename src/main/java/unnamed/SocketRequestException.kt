package unnamed

/** A room-socket request that got no usable reply; [code] 1 is a reply timeout. */
class SocketRequestException(message: String, val code: Int) : Exception(message)
