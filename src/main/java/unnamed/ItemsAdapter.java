package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * A concatenating media source on its own thread: its records in order, by key, and their shuffle
 * order. Changes arrive as messages handled by HandlerCallback (kind 0); after each, one refresh
 * (message 5) follows, which then runs the changes' completions (message 6).
 */
public final class ItemsAdapter {
    public final ArrayList<ItemRecord> items = new ArrayList<>();
    public final HashMap<Object, ItemRecord> recordsByKey = new HashMap<>();
    public ItemRange range = new ItemRange();
    public final Handler handler;
    public final Set<Runnable> pendingCompletions = new HashSet<>();
    public boolean updatePending;
    /** The number of items of all records, as of the last refresh. */
    public int itemCount;

    public ItemsAdapter(Looper looper) {
        this.handler = new Handler(looper, new HandlerCallback(0, this));
    }

    /** Inserts the records at index, each placed after the items of the record before it. */
    public void addItems(int index, Collection records) {
        for (Object object : records) {
            ItemRecord record = (ItemRecord) object;
            int position = 0;
            if (index > 0) {
                ItemRecord previous = items.get(index - 1);
                position = previous.position + previous.holder.session.content.itemCount();
            }
            record.index = index;
            record.position = position;
            record.isRemoved = false;
            shiftIndices(index, 1, record.holder.session.content.itemCount());
            items.add(index, record);
            recordsByKey.put(record.key, record);
            index++;
        }
    }

    /** Moves the records from index on by indexDelta places and positionDelta items. */
    public void shiftIndices(int index, int indexDelta, int positionDelta) {
        for (int i = index; i < items.size(); i++) {
            ItemRecord record = items.get(i);
            record.index += indexDelta;
            record.position += positionDelta;
        }
    }

    /** A removed record whose periods are all released lets go of its source. */
    public void releaseIfUnused(ItemRecord record) {
        if (record.isRemoved && record.holder.mediaPeriods.isEmpty()) {
            record.holder.session.release();
        }
    }

    /** Keeps the completion and asks for one refresh, if none is asked for yet. */
    public void scheduleUpdate(Object completion) {
        if (completion != null) {
            pendingCompletions.add((Runnable) completion);
        }
        if (!updatePending) {
            updatePending = true;
            handler.obtainMessage(5).sendToTarget();
        }
    }

    /** Counts the items anew and hands the completions gathered so far on to be run. */
    public void refresh() {
        updatePending = false;
        int count = 0;
        for (ItemRecord record : items) {
            count += record.holder.session.content.itemCount();
        }
        itemCount = count;
        if (!pendingCompletions.isEmpty()) {
            Set<Runnable> completions = new HashSet<>(pendingCompletions);
            pendingCompletions.clear();
            handler.obtainMessage(6, completions).sendToTarget();
        }
    }

    public void runCompletions(Set completions) {
        for (Object completion : completions) {
            ((Runnable) completion).run();
        }
    }
}
