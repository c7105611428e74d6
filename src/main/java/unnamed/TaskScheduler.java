package unnamed;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

/**
 * An HTTP/2 connection's writer queue: one okhttp TaskQueue of the runner, whose tasks run one at
 * a time in the order they fall due.
 */
public final class TaskScheduler {
    private final TaskQueue queue;

    public TaskScheduler(TaskRunner runner) {
        this.queue = runner.newQueue();
    }

    /** Runs the task once delayNanos have passed. */
    public final void schedule(Task task, long delayNanos) {
        queue.schedule(task, delayNanos);
    }

    /** Cancels what has not started and accepts no further tasks. */
    public final void shutdown() {
        queue.shutdown();
    }
}
