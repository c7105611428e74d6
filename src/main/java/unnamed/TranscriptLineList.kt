package unnamed

/** Another name callers use for the transcript buffer (the AI controller's line list). */
typealias TranscriptLineList = TranscriptBuffer
