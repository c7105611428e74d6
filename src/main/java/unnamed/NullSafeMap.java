/*
 * Map over a delegate that hides a null key from its readers. containsKey, get, size and isEmpty
 * treat a null key as absent. entrySet and keySet are views filtered by SetHelpers, and hashCode
 * and containsValue are built on entrySet. put, putAll, remove, clear, values and toString pass
 * straight to the delegate, so a value stored under null still shows up in values() and toString.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class NullSafeMap implements Map {
    public final Map delegate;

    public NullSafeMap(Map map) {
        this.delegate = map;
    }

    @Override // java.util.Map
    public final void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A null key answers false even when the delegate holds it.
        return obj != null && this.delegate.containsKey(obj);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // A null value is matched by identity and any other value by equals, over the filtered
        // entrySet.
        Iterator iterator = entrySet().iterator();
        if (obj == null) {
            while (iterator.hasNext()) {
                if (((Map.Entry) iterator.next()).getValue() == null) {
                    return true;
                }
            }
            return false;
        }
        while (iterator.hasNext()) {
            if (obj.equals(((Map.Entry) iterator.next()).getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return SetHelpers.filter(this.delegate.entrySet(), new NonNullKeyFilter(0));
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        // Any non-null object is compared through MediaUtils.mapEquals; null is unequal.
        return obj != null && MediaUtils.mapEquals(this, obj);
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        if (obj != null) {
            return this.delegate.get(obj);
        }
        return null;
    }

    @Override // java.util.Map
    public final int hashCode() {
        return SetHelpers.hashCodeOf(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        Map map = this.delegate;
        // For example, a delegate {null=1} counts as empty here, while {null=1, a=2} does not.
        return map.isEmpty() || (map.size() == 1 && map.containsKey(null));
    }

    @Override // java.util.Map
    public final Set keySet() {
        return SetHelpers.filter(this.delegate.keySet(), new NonNullKeyFilter(1));
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        // A null key is still stored in the delegate, yet get(null) afterwards returns null.
        return this.delegate.put(obj, obj2);
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        this.delegate.putAll(map);
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override // java.util.Map
    public final int size() {
        Map map = this.delegate;
        // For example, a delegate {null=1, a=2} gives size 1.
        return map.size() - (map.containsKey(null) ? 1 : 0);
    }

    @Override // java.util.Map
    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.Map
    public final Collection values() {
        return this.delegate.values();
    }
}
