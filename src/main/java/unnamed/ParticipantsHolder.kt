package unnamed

/**
 * The meeting's people as the app sees them (kind 0: the participant, host and waitlist
 * controllers), or its plugins (kind 4: the plugins controller).
 */
class ParticipantsHolder(
    val kind: Int,
    val participants: ParticipantController?,
    val host: HostController?,
    val waitlist: Any?,
    val plugins: ClientPluginsController?,
) {
    constructor(participants: ParticipantController, host: HostController, waitlist: Any) : this(0, participants, host, waitlist, null)

    constructor(kind: Int, plugins: ClientPluginsController) : this(kind, null, null, null, plugins)

    /** Forgets the plugins that were on (on leaving the room). */
    fun clear() {
        plugins?.enabledPlugins?.clear()
    }
}
