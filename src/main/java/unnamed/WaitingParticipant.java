package unnamed;

/** A participant in the waiting room, by id; the participant record of a waiting peer is one. */
public class WaitingParticipant {
    public final String id;

    public WaitingParticipant(String id) {
        this.id = id;
    }
}
