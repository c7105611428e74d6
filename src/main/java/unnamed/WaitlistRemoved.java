package unnamed;

/** The participant with participantId left the waiting room (admitted, rejected or gone). */
public final class WaitlistRemoved extends WaitlistUpdate {
    public final String participantId;

    public WaitlistRemoved(String participantId) {
        this.participantId = participantId;
    }
}
