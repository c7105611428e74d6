package unnamed

/** Another name callers use for the poll permissions. */
typealias PollPermissions = PollsPermissions
