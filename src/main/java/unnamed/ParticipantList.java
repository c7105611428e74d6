package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** One of the participant controller's pools: a lock-guarded list of participant records. */
public final class ParticipantList extends LockedTrackSet implements Iterable<Object> {
    public ParticipantList(int kind) {
        super(kind);
    }

    /** Iterates over the records at this moment; the copy is taken under the lock. */
    @Override
    public Iterator<Object> iterator() {
        lock.lock();
        try {
            return new ArrayList<Object>(items).iterator();
        } finally {
            lock.unlock();
        }
    }
}
