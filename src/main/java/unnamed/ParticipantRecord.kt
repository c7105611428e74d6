package unnamed

/**
 * A remote participant of the room (or of its waiting room), known by its peer id (also its [id]):
 * who it is, its preset and permissions, its flags and stage status, whether its audio and video
 * are on and whether it shares its screen, and the listeners of its own updates. [eventSink] is
 * the controller that holds it and [executor] where its work runs.
 */
class ParticipantRecord(
    val peerId: String,
    val userId: String?,
    val displayName: String?,
    val picture: String?,
    val isHost: Boolean,
    val customParticipantId: String?,
    val permissions: Any?,
    val preset: String,
    val selfPermissions: Any?,
    val eventSink: Any?,
    val executor: Any?,
    val flags: ParticipantFlags = ParticipantFlags(0, isHost, false),
    var stageStatus: StageStatus = StageStatus.OFF_STAGE,
) : WaitingParticipant(peerId), SessionPeer {
    @JvmField var audioEnabled = false
    @JvmField var videoEnabled = false
    @JvmField var isScreenSharing = false
    /** The consumed camera and screen-share tracks, null while there are none. */
    @JvmField var videoTrack: Any? = null
    @JvmField var screenShareTrack: Any? = null

    /** Who hears this participant's own updates (the per-peer actions). */
    @JvmField val listeners = LockedTrackSet(7)

    fun setAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
    }

    fun setVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
    }

    override fun sessionPeerId(): String = peerId
}
