package unnamed

/** Who is where on the room's stage: the peer ids of its speakers, co-hosts and listeners. */
data class StageRoles(val speaker: Set<String>, val cohosts: Set<String>, val listeners: Set<String>)
