package unnamed

/** Hears what happens to a remote participant's media. */
interface ParticipantListener {
    fun onVideoMuted(participant: ParticipantRecord)
}
