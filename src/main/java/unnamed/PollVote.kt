package unnamed

/** One vote on a poll option: the voter's id and name. */
class PollVote(val id: String, val name: String)
