package unnamed;

/**
 * One class for several roles; the Flutter messenger names it as the token of a task queue that
 * message handlers may run on.
 */
public class TaskQueue {
    /** Capacity of the queue; 0 when the queue only serves as a token. */
    public final int capacity;

    public TaskQueue() {
        this(0);
    }

    public TaskQueue(int capacity) {
        this.capacity = capacity;
    }
}
