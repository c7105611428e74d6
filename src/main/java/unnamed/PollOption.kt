package unnamed

/** One answer of a poll, the votes it got and their count. */
class PollOption(val text: String, val votes: List<PollVote>, val count: Int)
