/*
 * Key-value store that can notify listeners of changes. setValue puts a value, or removes the key
 * when given null. With z set, it calls the listeners registered for that key and then those under
 * "*", each with a one-entry map from the key to the new value. The whole update and the
 * notification run while one ReentrantLock is held, so other threads calling setValue wait until
 * every listener returns.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class ObservableStore {
    public final CoroutineScope loader;
    /**
     * Never holds null values, because setValue removes the key instead of storing null.
     */
    public final LinkedHashMap values;
    /**
     * Maps a key, or "*" for every key, to a List of Function1 callbacks that take a Map.
     */
    public final LinkedHashMap listeners;
    /**
     * Reentrant, so setValue's nested lock calls, and a listener calling setValue on the same
     * thread, do not deadlock; each lock is matched by an unlock in a finally.
     */
    public final ReentrantLock lock;

    public ObservableStore(ListenerRegistry helper, String name, CoroutineScope loader) {
        this.loader = loader;
        this.values = new LinkedHashMap();
        this.listeners = new LinkedHashMap();
        this.lock = new ReentrantLock();
    }

    /**
     * Example: setValue("a", null, true) removes "a" and calls the "a" listeners and then the "*"
     * listeners with {a=null}; with z false, no listener runs. A callback registered in both lists
     * is called twice, and so are the "*" listeners when the key itself is "*".
     */
    public final void setValue(String key, Object obj, boolean z) {
        Iterable iterable = EmptyList.INSTANCE;
        LinkedHashMap linkedHashMap = this.listeners;
        ReentrantLock reentrantLock = this.lock;
        LinkedHashMap linkedHashMap2 = this.values;
        reentrantLock.lock();
        try {
        if (obj == null) {
            // The store update and the notification run within one outer hold of the lock.
            reentrantLock.lock();
            try {
                linkedHashMap2.remove(key);
            } finally {
                reentrantLock.unlock();
            }
            if (z) {
                reentrantLock.lock();
                try {
                    Map singletonMap = Collections.singletonMap(key, null);
                    Iterable list = (List) linkedHashMap.get(key);
                    if (list == null) {
                        list = iterable;
                    }
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((Function1) it.next()).invoke(singletonMap);
                    }
                    List list2 = (List) linkedHashMap.get("*");
                    if (list2 != null) {
                        iterable = list2;
                    }
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        ((Function1) it2.next()).invoke(singletonMap);
                    }
                } finally {
                    reentrantLock.unlock();
                }
            }
        } else {
            reentrantLock.lock();
            try {
                linkedHashMap2.put(key, obj);
            } finally {
                reentrantLock.unlock();
            }
            if (z) {
                reentrantLock.lock();
                try {
                    Map singletonMap2 = Collections.singletonMap(key, obj);
                    Iterable list3 = (List) linkedHashMap.get(key);
                    if (list3 == null) {
                        list3 = iterable;
                    }
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        ((Function1) it3.next()).invoke(singletonMap2);
                    }
                    List list4 = (List) linkedHashMap.get("*");
                    if (list4 != null) {
                        iterable = list4;
                    }
                    Iterator it4 = iterable.iterator();
                    while (it4.hasNext()) {
                        ((Function1) it4.next()).invoke(singletonMap2);
                    }
                } finally {
                    reentrantLock.unlock();
                }
            }
        }
        } finally {
            reentrantLock.unlock();
        }
    }
}
