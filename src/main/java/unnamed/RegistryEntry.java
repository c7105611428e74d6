package unnamed;

/** Entry of a processor registry: the task queue its processors run on. */
public final class RegistryEntry {
    public TaskQueue queue;
}
