package unnamed

/** Another name callers use for the meeting client's JSON. */
typealias JsonProvider = JsonDefaults
