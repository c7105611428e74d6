package unnamed

/** The self participant's stage status, and the room socket's, are the same enum. */
typealias SelfStageStatus = StageStatus
typealias SocketStageStatus = StageStatus
