package unnamed;

/**
 * The iteration-finished call of a ListenerDispatcher.
 */
public interface rx0 extends Dispatcher2 {
}
