package unnamed

/** What kind of participant a peer is: a person, the recorder or the livestreamer. */
enum class ParticipantKind { NONE, RECORDER, LIVESTREAMER }
