package unnamed

/** Whether the participant may create polls, vote, and see results. */
data class PollsPermissions(val canCreate: Boolean, val canVote: Boolean, val canViewResults: Boolean)
