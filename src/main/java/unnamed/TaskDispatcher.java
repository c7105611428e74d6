package unnamed;

/** What runs a participant's tasks (a participant record's executor); the host controller is one. */
public interface TaskDispatcher {
}
