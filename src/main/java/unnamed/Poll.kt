package unnamed

/** A poll as the polls controller holds it: its question, options and the user ids that voted. */
class Poll(
    val id: String,
    val question: String,
    val anonymous: Boolean,
    val hideVotes: Boolean,
    val createdBy: String,
    val options: List<PollOption>,
    val voted: List<String>
)
