package unnamed;

/** Something that others observe; the waiting-room owner (ConnectionOwner) is one. */
public interface Observable {
}
