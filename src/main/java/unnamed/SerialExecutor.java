/*
 * An Executor that puts each submitted runnable on a concurrent queue and then submits one
 * ExecuteNextTask to the wrapped ExecutorService. That task is built with 3 and this executor,
 * whose public tasks queue and active flag it can reach.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SerialExecutor implements Executor {
    public final AtomicBoolean active;
    public final ExecutorService executor;
    public final ConcurrentLinkedQueue<Runnable> tasks;

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        this.tasks = new ConcurrentLinkedQueue<>();
        this.active = new AtomicBoolean(false);
    }

    @Override
    public final void execute(Runnable r) {
        // The runnable is queued before the task is submitted, so it is already in the queue when
        // that task starts.
        this.tasks.add(r);
        this.executor.execute(new ExecuteNextTask(3, this));
    }
}
