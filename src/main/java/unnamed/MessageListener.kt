package unnamed

/** Another name callers use for the room socket's handler, which the frame reader hands frames with. */
typealias MessageListener = SfuSocketHandler
