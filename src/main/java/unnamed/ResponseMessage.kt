package unnamed

/** The server's answer to a transport request, as the transport's handler hands it back: its data by key. */
open class ResponseMessage(@JvmField val data: Map<String, Any?>)
