package unnamed

/** What a connected-meeting switch runs: joins meeting (id, custom participant id); null when it went well. */
typealias JoinCallback = suspend (String, String) -> ConnectionError?
