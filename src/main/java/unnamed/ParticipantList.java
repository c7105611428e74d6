package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** One of the participant controller's pools: a lock-guarded list of participant records. */
public final class ParticipantList extends LockedTrackSet implements Iterable<ParticipantRecord> {
    public ParticipantList(int kind) {
        super(kind);
        // The page and the hidden pool (kind 0) hold a copy-on-write list, as the page computation reads it.
        if (kind == 0) {
            items = new java.util.concurrent.CopyOnWriteArrayList();
        }
    }

    /** Iterates over the records at this moment; the copy is taken under the lock. */
    @Override
    public Iterator<ParticipantRecord> iterator() {
        lock.lock();
        try {
            return new ArrayList<ParticipantRecord>(items).iterator();
        } finally {
            lock.unlock();
        }
    }

    /** Adds the record unless the pool holds its peer already (a peer's join may be heard twice at once). */
    public final void add(ParticipantRecord record) {
        lock.lock();
        try {
            for (Object item : items) {
                if (((ParticipantRecord) item).getPeerId().equals(record.getPeerId())) {
                    return;
                }
            }
            items.add(record);
        } finally {
            lock.unlock();
        }
    }

    /** Removes the records that the predicate picks. */
    public final void removeIf(Function1<? super ParticipantRecord, Boolean> predicate) {
        lock.lock();
        try {
            items.removeIf(item -> predicate.invoke((ParticipantRecord) item));
        } finally {
            lock.unlock();
        }
    }

    public final boolean contains(ParticipantRecord record) {
        lock.lock();
        try {
            return items.contains(record);
        } finally {
            lock.unlock();
        }
    }

    public final int getSize() {
        lock.lock();
        try {
            return items.size();
        } finally {
            lock.unlock();
        }
    }

    /** The records that the predicate accepts, in order. */
    public final List<ParticipantRecord> filterBy(Function1 predicate) {
        ArrayList<ParticipantRecord> result = new ArrayList<>();
        for (ParticipantRecord record : this) {
            if (Boolean.TRUE.equals(predicate.invoke(record))) {
                result.add(record);
            }
        }
        return result;
    }

    /** The first record that the predicate accepts, or null. */
    public final ParticipantRecord findFirst(Function1 predicate) {
        for (ParticipantRecord record : this) {
            if (Boolean.TRUE.equals(predicate.invoke(record))) {
                return record;
            }
        }
        return null;
    }

    /** What the function gives for each record, in order. */
    public final <R> List<R> mapEach(Function1<? super ParticipantRecord, ? extends R> function) {
        ArrayList<R> result = new ArrayList<>();
        for (ParticipantRecord record : this) {
            result.add(function.invoke(record));
        }
        return result;
    }
}
