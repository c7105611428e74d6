package unnamed;

/**
 * A listener in a ListenerDispatcher: the listener (id), the event flags gathered since it was last
 * told an iteration finished (payload), whether it is owed that call (pending), and whether it was
 * released.
 */
public class Subscriber {
    public final Object id;
    public DefaultPayload payload = new DefaultPayload();
    public boolean pending;
    public boolean released;

    public Subscriber(Object id) {
        this.id = id;
    }
}
