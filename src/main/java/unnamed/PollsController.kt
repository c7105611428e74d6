/*
 * Keeps an ordered in-memory list of polls. loadPolls requests every poll over the SFU socket,
 * decodes them and merges each through onNewPoll, which checks the view permission and merges by
 * id. mapPollResponse turns decoded PollData into a Poll.
 */
package unnamed

class PollsController(
    val pollSettings: PollPermissions,
    val apiClient: SfuSocket
) : ObservableController(7) {
    val polls = ArrayList<Poll>()

    val socketListener = SocketEventHandler(4, this)

    suspend fun loadPolls() {
        LogUtil.logDebug("RealtimeKitPolls::loadPolls::")
        try {
            // A null response skips merging and notification entirely.
            val res = apiClient.sendRequest(SocketMessageType.GET_POLLS.code, null) as ByteArray?
            if (res != null) {
                PollsResponse.ADAPTER.decode(res).polls.forEach {
                    // Passing false suppresses per-poll events, and one list-level notification
                    // follows only if the list ends up non-empty.
                    onNewPoll(mapPollResponse(it), false)
                }
                if (polls.isNotEmpty()) {
                    notifyObservers(ListenerCall(16))
                }
            }
        } catch (e: Exception) {
            // a failed request or an undecodable response leaves the polls unchanged
            LogUtil.logWarn(Logger3, "PollsController::loadPolls::failed to load polls: ${e.message}")
        }
    }

    fun onNewPoll(poll: Poll, callEvent: Boolean) {
        // Without results permission the poll is dropped and the list stays as it was.
        if (!pollSettings.canViewResults) {
            LogUtil.logWarn(Logger3, "PollsController::onNewPoll::not permitted to view poll")
            return
        }
        val existing = polls.find { it.id == poll.id }
        if (existing == null) {
            polls.add(poll)
            if (callEvent) {
                notifyObservers(ListenerAction(1))
                notifyObservers(ListenerAction(1))
            }
        } else {
            // Replacing at the same index keeps the poll's position. Id, question, flags and
            // creator stay from the stored poll; only options and voted come from the new one.
            val index = polls.indexOf(existing)
            polls.removeAt(index)
            polls.add(
                index,
                Poll(
                    existing.id,
                    existing.question,
                    existing.anonymous,
                    existing.hideVotes,
                    existing.createdBy,
                    poll.options,
                    poll.voted
                )
            )
            if (callEvent) {
                notifyObservers(ListenerAction(1))
                notifyObservers(ListenerAction(1))
            }
        }
    }

    companion object {
        @JvmStatic
        fun mapPollResponse(poll: PollData): Poll {
            val options = ArrayList<PollOption>()
            val voters = ArrayList<String>()
            for (option in poll.options) {
                val votes = ArrayList<PollVote>()
                // A missing count becomes 0.
                val optionObj = PollOption(option.text, votes, option.count?.toInt() ?: 0)
                for (vote in option.votes) {
                    votes.add(PollVote(vote.id, vote.name))
                    voters.add(vote.id)
                }
                options.add(optionObj)
            }
            return Poll(
                poll.id,
                poll.question,
                poll.anonymous,
                poll.hideVotes,
                poll.createdBy,
                options,
                LinkedHashSet(voters).toList()
            )
        }
    }
}
