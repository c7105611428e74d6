package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A queued event of a ListenerDispatcher (kind 1): tells the event to each listener of the
 * snapshot not released since, noting its flag (-1: none) for the iteration-finished call.
 */
public final class QueuedListenerEvent implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int eventFlag;
    public final ListenerEvent event;
    public final int kind;

    public QueuedListenerEvent(CopyOnWriteArraySet listeners, int eventFlag, ListenerEvent event, int kind) {
        this.listeners = listeners;
        this.eventFlag = eventFlag;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object element : listeners) {
            Subscriber subscriber = (Subscriber) element;
            if (subscriber.released) {
                continue;
            }
            if (eventFlag != -1) {
                subscriber.payload.add(eventFlag);
            }
            subscriber.pending = true;
            event.invoke(subscriber.id);
        }
    }
}
