package unnamed

/** A meeting call failed for a reason with no code of its own. */
class GenericMeetingError(code: Int = 1003, message: String = "Something went wrong") : MeetingError(code, message)
