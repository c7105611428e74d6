package unnamed

/** Where the meeting stands, as its event emitter reports it: ENDED once the host ends it for everyone. */
enum class MeetingState { ENDED }
