/*
 * Lifecycle contract with start, stop and release operations.
 */
package unnamed;

public interface ManagedComponent extends ComponentBase {
    void start();

    void stop();

    void release();
}
