package unnamed;

import android.util.Pair;

/** Two stream values, first and second (a key and its value for a node's entries). */
public final class StreamPair extends Pair<Object, Object> {
    public StreamPair(Object first, Object second) {
        super(first, second);
    }
}
