package unnamed;

import java.util.LinkedHashMap;

/** Builds an immutable map (OrderedImmutableMap): put puts an entry, build builds. */
public final class OrderedImmutableMapBuilder<K, V> {
    private final LinkedHashMap<K, V> entries;

    public OrderedImmutableMapBuilder(int expectedSize) {
        this.entries = new LinkedHashMap<>(expectedSize);
    }

    public OrderedImmutableMapBuilder<K, V> put(K key, V value) {
        entries.put(key, value);
        return this;
    }

    public OrderedImmutableMap<K, V> build() {
        return new OrderedImmutableMap<>(entries);
    }
}
