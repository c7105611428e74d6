/*
 * Collects transcript entries in an ArrayList, taking one ReentrantLock around each add so
 * concurrent writers do not corrupt the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

/** The meeting's transcript in arrival order; entries change only under lock. */
public final class TranscriptBuffer {
    public final int kind;
    public final ArrayList entries = new ArrayList();
    public final ReentrantLock lock = new ReentrantLock();

    public TranscriptBuffer(int kind) {
        this.kind = kind;
    }

    public void add(Object entry) {
        lock.lock();
        try {
            entries.add(entry);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The lock is held once for the whole collection, so its entries are not interleaved with
     * entries from other add calls.
     */
    public void addAll(Collection added) {
        lock.lock();
        try {
            entries.addAll(added);
        } finally {
            lock.unlock();
        }
    }
}
