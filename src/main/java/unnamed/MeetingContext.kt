package unnamed

/** The meeting as the spotlight code reads it: its own participant, with its id and permissions. */
interface MeetingContext {
    val self: Self

    interface Self {
        val userId: String?
        val permissions: Permissions
    }

    interface Permissions {
        val host: Host
    }

    interface Host {
        val canSpotlight: Boolean
    }
}
