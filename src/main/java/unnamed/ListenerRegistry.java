package unnamed;

/**
 * One class for several roles: receives a track's format when a read gives the format instead of a
 * sample; as the SFU session's route table it holds the token that authenticates its requests; as
 * the plugins' socket handler it holds their socket and JSON.
 */
public final class ListenerRegistry {
    public TrackFormat format;
    public TokenAuth authenticator;
    /** Id of the role an instance was made for by id (26: the parse-policy check), with its flag. */
    public int kind;
    /** Where the stream registry's call-stats pings are sent. */
    public LogSink logSink;
    public boolean flag;
    /** As the plugins' socket handler: the room socket service and the JSON its messages use. */
    public Object first;
    public Object second;

    /** As the plugins' socket handler: the room socket service ([first]). */
    public Object getSocketService() {
        return first;
    }

    public ListenerRegistry() {
    }

    public ListenerRegistry(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** As the participant controller's groups: the members of each client's group, changed under lock. */
    public final java.util.HashMap<String, java.util.Set<?>> groupsByClient = new java.util.HashMap<>();
    public final java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();
}
