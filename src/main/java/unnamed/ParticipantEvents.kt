package unnamed

/** What a listener of one participant hears. */
interface ParticipantEventListener {
    fun onScreenShareStarted() {}
}

/** Listeners by participant id; a participant's listeners are told of its changes. */
class ParticipantEvents {
    val listeners = HashMap<String, MutableList<ParticipantEventListener>>()

    fun notifyParticipant(participantId: String, call: (ParticipantEventListener) -> Unit) {
        listeners[participantId]?.toList()?.forEach(call)
    }
}
