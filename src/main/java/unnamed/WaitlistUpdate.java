package unnamed;

/** A change of the waiting room that the waitlist controller applies: a WaitlistJoined or a WaitlistRemoved. */
public abstract class WaitlistUpdate {
}
