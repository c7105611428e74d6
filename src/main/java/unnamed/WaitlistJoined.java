package unnamed;

/** A participant joined the waiting room. */
public final class WaitlistJoined extends WaitlistUpdate {
    public final WaitingParticipant participant;

    public WaitlistJoined(WaitingParticipant participant) {
        this.participant = participant;
    }
}
