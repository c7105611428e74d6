package unnamed;

/**
 * Handle that links a child to the Job returned by getParent.
 */
public interface ChildJobHandle extends Disposable {

    boolean childCancelled(Throwable cause);

    Job getParent();
}
