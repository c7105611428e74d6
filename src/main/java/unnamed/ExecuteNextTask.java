package unnamed;

/**
 * Runnable steps chosen by id. 3: runs the next queued task of a SerialExecutor, one at a time, and
 * submits itself again while tasks remain.
 */
public final class ExecuteNextTask implements Runnable {
    public final int id;
    public final Object target;

    public ExecuteNextTask(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        switch (id) {
            case 3: {
                SerialExecutor queue = (SerialExecutor) target;
                // Only one task runs at a time; a step that finds another running leaves the queue
                // to the step that follows it.
                if (queue.active.compareAndSet(false, true)) {
                    try {
                        Runnable task = queue.tasks.poll();
                        if (task != null) {
                            task.run();
                        }
                    } finally {
                        queue.active.set(false);
                        if (!queue.tasks.isEmpty()) {
                            queue.executor.execute(new ExecuteNextTask(3, queue));
                        }
                    }
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown step " + id);
        }
    }
}
