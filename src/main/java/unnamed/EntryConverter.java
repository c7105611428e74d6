package unnamed;

import com.google.common.base.Function;

import java.util.Map;

/** Turns a node's state entry into the pair of its key and value. */
public final class EntryConverter implements Function<Map.Entry<?, ?>, StreamPair> {
    @Override
    public StreamPair apply(Map.Entry<?, ?> entry) {
        return new StreamPair(entry.getKey(), entry.getValue());
    }
}
