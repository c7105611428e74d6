package unnamed

/** The participants that share their screen now, as the event emitter publishes them. */
class SessionUpdate(val participants: List<ParticipantRecord>)
