/*
 * A SortedSet view of a sorted map's keys, tied to a multimap. Ordering queries go to the map.
 * Range views wrap the matching sub-map in a new SortedKeySet with the same multimap, so they
 * share the same backing map.
 */
package unnamed;

import com.google.common.collect.Multimap;
import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends KeySet implements SortedSet {
    public final Multimap multimap;

    public SortedKeySet(Multimap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        this.multimap = multimap;
    }

    public SortedMap sortedMap() {
        // Valid only because the constructor is given a SortedMap as the map.
        return (SortedMap) this.map;
    }

    @Override
    public final Comparator comparator() {
        return sortedMap().comparator();
    }

    @Override
    public final Object first() {
        // An empty map makes first and last throw NoSuchElementException, as SortedMap does.
        return sortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        // As with SortedMap.headMap, the bound itself is excluded.
        return new SortedKeySet(this.multimap, sortedMap().headMap(obj));
    }

    @Override
    public final Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        return new SortedKeySet(this.multimap, sortedMap().subMap(obj, obj2));
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new SortedKeySet(this.multimap, sortedMap().tailMap(obj));
    }
}
