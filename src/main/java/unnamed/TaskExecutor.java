package unnamed;

/**
 * A queue that runs the tasks handed to it, each once.
 */
public interface TaskExecutor {
    void execute(Runnable command);
}
