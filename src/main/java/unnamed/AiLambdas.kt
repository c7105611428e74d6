package unnamed

/** The AI controller's socket listener: SocketEventHandler, whose kind 0 takes transcripts for its owner. */
typealias AiLambdas = SocketEventHandler
