package unnamed;

/**
 * An event, told to one listener.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
