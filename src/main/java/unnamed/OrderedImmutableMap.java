/*
 * Copies the given map into a LinkedHashMap behind an unmodifiable view, so later changes to the
 * source do not show and iteration keeps the source's order; AbstractMap builds its other methods
 * on entrySet.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** An immutable map keeping its entries' order; EMPTY is the empty one. */
public final class OrderedImmutableMap<K, V> extends AbstractMap<K, V> {
    public static final OrderedImmutableMap EMPTY = new OrderedImmutableMap(Collections.emptyMap());
    private final Map<K, V> entries;

    public OrderedImmutableMap(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
