package unnamed

/** The transcript lines the AI controller keeps. */
typealias TranscriptLineList = TranscriptBuffer
