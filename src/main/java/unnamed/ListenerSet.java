package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listener entries of a media source; safe to change while being walked.
 */
public final class ListenerSet {
    public final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();

    /** Removes every entry of the listener. */
    public void remove(Object listener) {
        for (ListenerEntry entry : listeners) {
            if (entry.listener == listener) {
                listeners.remove(entry);
            }
        }
    }
}
