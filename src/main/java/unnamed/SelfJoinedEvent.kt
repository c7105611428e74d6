package unnamed

/** The self participant joined (as a livestream viewer too): the self, the meeting client and its permissions. */
class SelfJoinedEvent(val self: Any?, val client: Any?, val permissions: Any?) : MeetingEvent()
