package unnamed;

/**
 * Tells a listener that an iteration of events finished, with the flags of the events it got.
 */
public interface Dispatcher2 {
    void dispatch(Object listener, Result flags);
}
