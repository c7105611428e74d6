package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A node over a map whose state holds a snapshot of the map's entries, taken on refresh. */
public final class ObservableNode {
    public final Map<?, ?> source;
    public final State state = new State();

    public ObservableNode(Map<?, ?> source) {
        this.source = source;
    }

    /** Takes a new snapshot of the source's entries into the state. */
    public void refresh() {
        List<Map.Entry<?, ?>> copy = new ArrayList<>();
        for (Map.Entry<?, ?> e : source.entrySet()) {
            copy.add(new AbstractMap.SimpleImmutableEntry<Object, Object>(e.getKey(), e.getValue()));
        }
        state.entries = copy;
    }

    /** The node's state: its entries as of the last refresh. */
    public static final class State {
        public List<Map.Entry<?, ?>> entries = new ArrayList<>();
    }
}
