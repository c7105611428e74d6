package unnamed

/** Keeps the participants whose video is shown. */
interface VideoTracker {
    fun removeParticipant(participant: Any?)
}
