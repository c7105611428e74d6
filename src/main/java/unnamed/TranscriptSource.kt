package unnamed

/** Where the AI controller fetches the active transcript from: the meeting's API client. */
typealias TranscriptSource = ApiClient
