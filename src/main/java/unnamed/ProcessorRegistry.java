/*
 * Holds one shared RegistryEntry, created when the interface is initialized, whose queue is a
 * TaskQueue built with 25.
 */
package unnamed;

public interface ProcessorRegistry {
    public static final RegistryEntry registry = createRegistry();

    static RegistryEntry createRegistry() {
        RegistryEntry newDefaultRegistry = new RegistryEntry();
        newDefaultRegistry.queue = new TaskQueue(25);
        return newDefaultRegistry;
    }
}
