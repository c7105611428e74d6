package unnamed;

/**
 * A remote participant of the room: its peer id (also its id), flags, stage status, whether its
 * audio is on and whether it shares its screen, and the listeners of its own updates.
 */
public class ParticipantRecord extends WaitingParticipant implements SessionPeer {
    public final String peerId;
    public final String userId;
    public final String name;
    public final ParticipantFlags flags;
    public StageStatus stageStatus;
    public boolean audioEnabled;
    public boolean videoEnabled;
    public boolean isScreenSharing;
    /** The self participant, participant controller and host controller the record was made with. */
    public final Object self;
    public final Object controller;
    public final Object host;
    /** Who hears this participant's own updates (per-peer actions). */
    public final LockedTrackSet listeners = new LockedTrackSet(7);

    public ParticipantRecord(String peerId, String userId, String name, ParticipantFlags flags, StageStatus stageStatus,
            Object self, Object controller, Object host) {
        super(peerId);
        this.peerId = peerId;
        this.userId = userId;
        this.name = name;
        this.flags = flags;
        this.stageStatus = stageStatus;
        this.self = self;
        this.controller = controller;
        this.host = host;
    }

    public final void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    @Override
    public String sessionPeerId() {
        return peerId;
    }
}
