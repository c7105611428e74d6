/*
 * Wraps a single volatile int whose plain accessors give cross-thread visibility, while the shared
 * UPDATER lets callers run atomic operations on that field without a separate atomic object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter2 {
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicCounter2.class, "a");

    // Updated through UPDATER, which finds this field by name.
    public volatile int a;

    public final int getValue() {
        return this.a;
    }

    public final void setValue(int value) {
        this.a = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}
