package unnamed

/** The meeting as the spotlight code reads it: its own participant, with its id and permissions. */
interface MeetingContext {
    val self: Self

    /** The same participant as the spotlight handler reads it (meeting.info). */
    val info: Info
        get() = Info(self)

    interface Self {
        /** The self participant's peer id. */
        val id: String?
        val userId: String?
        val permissions: Permissions
    }

    interface Permissions {
        val host: Host
    }

    interface Host {
        val canSpotlight: Boolean
    }

    class Info(val self: Self) {
        val userId: String? get() = self.userId
        val permissions: Host get() = self.permissions.host
    }
}
