package unnamed;

/**
 * A task on an HTTP/2 connection's queue (okhttp's Task, which the TaskRunner threads run).
 * execute() runs it once and returns the delay in nanoseconds before it runs again, or -1 for
 * never.
 */
public abstract class Task extends okhttp3.internal.concurrent.Task {
    public Task(String name, boolean cancelable) {
        super(name, cancelable);
    }

    public abstract long execute();

    @Override
    public final long runOnce() {
        return execute();
    }
}
