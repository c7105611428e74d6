package unnamed;

/** One of the participant controller's pools: a lock-guarded list of participant records. */
public final class ParticipantList extends LockedTrackSet {
    public ParticipantList(int kind) {
        super(kind);
    }
}
