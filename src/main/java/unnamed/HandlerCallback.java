/*
 * Handles Android Handler messages for one of two targets, chosen by kind. For an ItemsAdapter,
 * message.what picks an edit: insert, remove a span, move one record, replace the range, refresh,
 * or run completions. Each edit first updates the adapter's ItemRange, then fixes the items list
 * and each record's index and position, then schedules the update's completion. For a
 * ListenerDispatcher, it sends each pending payload to its subscriber and stops early once another
 * message with what 1 is queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HandlerCallback implements Handler.Callback {
    /**
     * 0 treats target as an ItemsAdapter; any other value treats it as a ListenerDispatcher.
     */
    public final int kind;
    public final Object target;

    public HandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0: {
                ItemsAdapter adapter = (ItemsAdapter) target;

                ArrayList<ItemRecord> items = adapter.items;

                switch (message.what) {
                    case 1: {
                        int level = Flags.LEVEL;
                        UpdateMessage update = (UpdateMessage) message.obj;
                        Collection added = (Collection) update.payload;
                        // The range is grown by the number of added items at update.index before
                        // those items go into the list.
                        adapter.range = adapter.range.insert(update.index, added.size());
                        adapter.addItems(update.index, added);
                        adapter.scheduleUpdate(update.completion);
                        break;
                    }
                    case 2: {
                        int level = Flags.LEVEL;
                        UpdateMessage update = (UpdateMessage) message.obj;
                        int start = update.index;
                        int end = (Integer) update.payload;

                        // Removing the whole span, for example start 0 and end 5 with an order
                        // length of 5, clears the range instead of removing a slice.
                        adapter.range = (start == 0 && end == adapter.range.order.length) ?
                                adapter.range.clear() :
                                adapter.range.remove(start, end);

                        // Goes from end - 1 down to start so each removal leaves the lower indices
                        // still to be removed unshifted; for start 2 and end 4 it removes index 3,
                        // then index 2.
                        for (int index = end - 1; index >= start; --index) {
                            ItemRecord removed = items.remove(index);

                            adapter.recordsByKey.remove(removed.key);

                            // Passes -1 and minus the removed record's item count, which are what
                            // this removal takes from the record index and from the running
                            // position.
                            adapter.shiftIndices(index, -1, -removed.holder.session.content.itemCount());
                            // The record is flagged as removed before releaseIfUnused decides
                            // whether it can be released.
                            removed.isRemoved = true;
                            adapter.releaseIfUnused(removed);
                        }

                        adapter.scheduleUpdate(update.completion);
                        break;
                    }
                    case 3: {
                        int level = Flags.LEVEL;
                        UpdateMessage update = (UpdateMessage) message.obj;
                        int destination = (Integer) update.payload;
                        // A move is written as removing one slot at the old index and inserting
                        // one at the destination.
                        adapter.range = adapter.range.remove(update.index, update.index + 1).insert(destination, 1);

                        int from = Math.min(update.index, destination);
                        int to = Math.max(update.index, destination);

                        // Only records between from and to change place. The renumbering starts at
                        // the position the record at from held before the move, and this total
                        // does not change because the same records stay in the span. Example:
                        // moving 1 to 3 gives from 1 and to 3, and records 1 to 3 get positions
                        // that add up from the old position of record 1.
                        ItemRecord temp = items.get(from);

                        int pos = temp.position;

                        ItemRecord removed = items.remove(update.index);
                        items.add(destination, removed);

                        int i = from;

                        while (i <= to) {
                            ItemRecord record = items.get(i);
                            record.index = i;
                            record.position = pos;
                            pos += record.holder.session.content.itemCount();
                            i++;
                        }

                        adapter.scheduleUpdate(update.completion);
                        break;
                    }
                    case 4: {
                        int level = Flags.LEVEL;
                        UpdateMessage update = (UpdateMessage) message.obj;
                        // The payload replaces the whole range, and the items list is left as it
                        // is.
                        adapter.range = (ItemRange) update.payload;
                        adapter.scheduleUpdate(update.completion);
                        break;
                    }
                    case 5: {
                        // Refresh schedules no completion.
                        adapter.refresh();
                        break;
                    }
                    case 6: {
                        int level = Flags.LEVEL;
                        adapter.runCompletions((Set) message.obj);
                        break;
                    }
                    default: {
                        // Returning false lets the Handler deal with a message this callback does
                        // not know.
                        Errors.unhandled();
                        return false;
                    }
                }

                return true;
            }
            default: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) target;

                // The iterator works on a snapshot, so listeners added during dispatch are not
                // visited in this pass.
                CopyOnWriteArraySet<Subscriber> listeners = (CopyOnWriteArraySet<Subscriber>) dispatcher.listeners;
                Iterator<Subscriber> iterator = listeners.iterator();

                while (iterator.hasNext()) {
                    Subscriber subscriber = iterator.next();
                    Dispatcher2 dispatcher2 = dispatcher.listenerInvoker;
                    boolean released = subscriber.released;
                    boolean pending = subscriber.pending;

                    // Only live subscribers with a pending payload are dispatched. The payload is
                    // taken and reset to a DefaultPayload, and pending is cleared before dispatch,
                    // so a payload queued during dispatch is kept for the next pass.
                    if (!released && pending) {
                        Result payload = subscriber.payload.resolve();
                        subscriber.payload = new DefaultPayload();
                        subscriber.pending = false;
                        dispatcher2.dispatch(subscriber.id, payload);
                    }

                    // Once another message with what 1 is queued, the remaining subscribers are
                    // left for a later pass.
                    if (dispatcher.handler.handler.hasMessages(1)) {
                        break;
                    }
                }

                return true;
            }
        }
    }
}
