package unnamed;

import java.util.LinkedHashMap;

/** Builds an immutable map (OrderedImmutableMap): e puts an entry, b builds. */
public final class OrderedImmutableMapBuilder<K, V> {
    private final LinkedHashMap<K, V> entries;

    public OrderedImmutableMapBuilder(int expectedSize) {
        this.entries = new LinkedHashMap<>(expectedSize);
    }

    public OrderedImmutableMapBuilder<K, V> e(K key, V value) {
        entries.put(key, value);
        return this;
    }

    public OrderedImmutableMap<K, V> b() {
        return new OrderedImmutableMap<>(entries);
    }
}
