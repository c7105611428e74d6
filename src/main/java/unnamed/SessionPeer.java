package unnamed;

/** A participant that the room knows by its session's peer id (a remote record or the self participant). */
public interface SessionPeer {
    String sessionPeerId();
}
