/*
 * Presents the keys of a multimap's backing map, whose values are collections, as a set. Size and
 * lookups read the map. Removal through the set or its iterator drops the map entry and also
 * empties that key's value collection.
 */
package unnamed;

import com.google.common.collect.Multimap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Key view of a map-backed multimap: removing a key drops every value stored under it. */
public class KeySet extends AbstractSet {
    public final Multimap owner;
    public final Map map;

    public KeySet(Multimap owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public Iterator iterator() {
        Iterator entries = this.map.entrySet().iterator();
        return new Iterator() {
            Map.Entry current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                current = (Map.Entry) entries.next();
                return current.getKey();
            }

            @Override
            public void remove() {
                // Guards against remove before next or twice in a row, since current is cleared
                // after each removal.
                if (current == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // The value collection is taken before the entry is removed and cleared after, so
                // the collection that held that key's values ends up empty.
                Collection values = (Collection) current.getValue();
                entries.remove();
                values.clear();
                current = null;
            }
        };
    }

    @Override
    public boolean remove(Object key) {
        Collection values = (Collection) this.map.remove(key);
        if (values == null) {
            return false;
        }
        int count = values.size();
        values.clear();
        // True only if values were dropped. A key mapped to an empty collection is still removed
        // from the map but gives false.
        return count > 0;
    }
}
