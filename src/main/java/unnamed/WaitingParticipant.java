package unnamed;

/** A participant in the waiting room, by id. */
public final class WaitingParticipant {
    public final String id;

    public WaitingParticipant(String id) {
        this.id = id;
    }
}
