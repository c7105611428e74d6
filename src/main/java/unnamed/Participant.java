package unnamed;

/** An entry of a participant dispatch set, handed to the set's callbacks. */
public class Participant {
}
