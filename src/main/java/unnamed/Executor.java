package unnamed;

/**
 * The task queue of TaskExecutor, as SerialExecutor names it.
 */
public interface Executor extends TaskExecutor {
}
