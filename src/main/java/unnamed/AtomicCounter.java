/*
 * Holds a volatile int a that callers change atomically through the one static field updater,
 * UPDATER.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "a");
    public volatile int a;
}
