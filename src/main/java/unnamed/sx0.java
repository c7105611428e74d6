package unnamed;

/**
 * A listener as ListenerDispatcher adds it.
 */
public final class sx0 extends Subscriber {
    public sx0(Object listener) {
        super(listener);
    }
}
