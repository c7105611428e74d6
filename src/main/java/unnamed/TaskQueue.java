package unnamed;

/**
 * One class for several roles; the Flutter messenger names it as the token of a task queue that
 * message handlers may run on.
 */
public class TaskQueue {
}
