package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

/** The meeting's transcript segments in arrival order; entries is read and changed under lock. */
public final class TranscriptBuffer {
    public final int kind;
    public final ArrayList entries = new ArrayList();
    public final ReentrantLock lock = new ReentrantLock();

    public TranscriptBuffer(int kind) {
        this.kind = kind;
    }

    public final void add(Object segment) {
        lock.lock();
        try {
            entries.add(segment);
        } finally {
            lock.unlock();
        }
    }

    public final void addAll(Collection segments) {
        lock.lock();
        try {
            entries.addAll(segments);
        } finally {
            lock.unlock();
        }
    }
}
