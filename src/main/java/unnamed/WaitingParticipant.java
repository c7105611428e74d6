package unnamed;

/** A participant in the waiting room, by id; the participant record of a waiting peer is one. */
public class WaitingParticipant extends Participant {
    public WaitingParticipant(String id) {
        super(id);
    }
}
