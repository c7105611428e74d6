package unnamed

/** The meeting's session started for the self: the self, the meeting it joined and the self's preset. */
class SessionStartedEvent(val self: SelfParticipant, val meeting: Any, val preset: MeetingPreset) : MeetingEvent()
