package unnamed;

/**
 * The iteration-finished call of a ListenerDispatcher.
 */
public interface IterationFinishedCallback extends Dispatcher2 {
}
