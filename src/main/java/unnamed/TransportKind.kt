package unnamed

/** The SFU client's two transports: the one that sends and the one that receives. */
enum class TransportKind { SEND, RECV }
