package unnamed

/** Who is where on the room's stage: the peer ids of its speakers, co-hosts and listeners. */
data class StageRoles(val speaker: Set<String>, val cohosts: Set<String>, val listeners: Set<String>) {
    /** The peers on the stage: its speakers and co-hosts. */
    val onStage: Set<String> get() = speaker + cohosts

    /**
     * The peers accepted to join, and asking to join, the stage: the stage-state answer names
     * none, so a peer off the speakers and co-hosts is off stage.
     */
    val acceptedToJoin: Set<String> get() = emptySet()
    val requestedToJoin: Set<String> get() = emptySet()
}
