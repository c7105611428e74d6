/*
 * Delivers listener events in order on one looper thread. queueEvent snapshots the current
 * listeners into a QueuedListenerEvent and appends it to pendingQueue. flushEvents moves the
 * pending events into queue, puts message 1 at the front of the handler if none is waiting, and
 * runs the queued runnables. add registers listeners under the lock until release. release marks
 * every holder released, gives pending holders one last dispatch and empties the set. When
 * checkThread is set, each queue operation requires the caller to be on the handler looper's
 * thread.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatcher {
    public final IterationFinishedCallback listenerInvoker;
    /**
     * Holds DispatcherSubscriber wrappers rather than raw listeners; being copy-on-write, it lets
     * release iterate and queueEvent snapshot while add runs on another thread.
     */
    public final CopyOnWriteArraySet listeners;
    /**
     * Guards only the released flag and add; the two queues are touched on the looper thread, as
     * verifyThread enforces.
     */
    public final Object lock = new Object();
    public final ArrayDeque queue = new ArrayDeque<>();
    public final ArrayDeque pendingQueue = new ArrayDeque<>();
    public final ListenerHandlerFactory clock;
    public final boolean checkThread;
    public final PooledHandlerWrapper handler;
    public boolean released;

    public ListenerDispatcher(Looper looper, ListenerHandlerFactory clock, IterationFinishedCallback listenerInvoker) {
        this(new CopyOnWriteArraySet(), looper, clock, listenerInvoker, true);
    }

    public final void add(Object listener) {
        // A null listener throws NullPointerException here, so null is never stored.
        listener.getClass();
        synchronized (this.lock) {
            // After release, add silently drops new listeners.
            if (!this.released) {
                this.listeners.add(new DispatcherSubscriber(listener));
            }
        }
    }

    public final void flushEvents() {
        verifyThread();
        ArrayDeque arrayDeque = this.pendingQueue;
        if (arrayDeque.isEmpty()) {
            return;
        }
        PooledHandlerWrapper handlerWrapper = this.handler;
        // At most one message 1 is posted at a time; if one is already waiting, no second one is
        // sent.
        if (!handlerWrapper.handler.hasMessages(1)) {
            PooledHandlerMessage systemMessage = PooledHandlerWrapper.obtainMessageHolder();
            Message messageObtainMessage = handlerWrapper.handler.obtainMessage(1);
            systemMessage.message = messageObtainMessage;
            messageObtainMessage.getClass();
            handlerWrapper.handler.sendMessageAtFrontOfQueue(messageObtainMessage);
            systemMessage.recycle();
        }
        ArrayDeque arrayDeque2 = this.queue;
        boolean wasEmpty = arrayDeque2.isEmpty();
        arrayDeque2.addAll(arrayDeque);
        arrayDeque.clear();
        // Only the outermost call drains the queue, so nested flushes keep event order
        if (wasEmpty) {
            // Each event is removed only after it runs, so a flush started from inside a listener
            // sees a non-empty queue and only appends. For example, if A queues B, B waits behind
            // A and runs in the same loop once A is removed.
            while (!arrayDeque2.isEmpty()) {
                ((Runnable) arrayDeque2.peekFirst()).run();
                arrayDeque2.removeFirst();
            }
        }
    }

    public final void queueAndFlush(int i, ListenerEvent event) {
        queueEvent(i, event);
        flushEvents();
    }

    public final void queueEvent(int i, ListenerEvent invoker) {
        verifyThread();
        // The snapshot is taken at queue time, so a listener added before the flush does not
        // receive this event.
        CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet(this.listeners);
        QueuedListenerEvent flushRunnable = new QueuedListenerEvent(snapshot, i, invoker, 1);
        ArrayDeque<Runnable> arrayDeque = this.pendingQueue;
        arrayDeque.add(flushRunnable);
    }

    public final void release() {
        verifyThread();
        synchronized (this.lock) {
            // The flag is set under the lock before the loop, so any add racing with release stops
            // adding.
            this.released = true;
        }
        for (DispatcherSubscriber holder : (CopyOnWriteArraySet<DispatcherSubscriber>) this.listeners) {
            IterationFinishedCallback invoker = this.listenerInvoker;
            // Every holder is marked released. Holders still pending get one final dispatch call
            // before the set is cleared.
            holder.released = true;
            if (holder.pending) {
                holder.pending = false;
                invoker.dispatch(holder.id, holder.payload.resolve());
            }
        }
        this.listeners.clear();
    }

    /**
     * The one-argument-group constructor passes a fresh set and true for checkThread.
     */
    public ListenerDispatcher(CopyOnWriteArraySet listeners, Looper looper, ListenerHandlerFactory clock, IterationFinishedCallback listenerInvoker, boolean checkThread) {
        this.clock = clock;
        this.listeners = listeners;
        this.listenerInvoker = listenerInvoker;
        // The handler runs on the given looper with a callback bound to this dispatcher, and that
        // looper's thread is the one verifyThread requires.
        this.handler = clock.createHandler(looper, new HandlerCallbackDelegate(1, this));
        this.checkThread = checkThread;
    }

    public final void verifyThread() {
        if (this.checkThread) {
            Checks.check(Thread.currentThread() == this.handler.handler.getLooper().getThread());
        }
    }
}
