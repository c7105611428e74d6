package unnamed

/** The API client as the transcript fetch names it. */
typealias TranscriptClient = ApiClient
