package unnamed;

/**
 * A listener as ListenerDispatcher adds it.
 */
public final class DispatcherSubscriber extends Subscriber {
    public DispatcherSubscriber(Object listener) {
        super(listener);
    }
}
