package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * The meeting event dispatcher's walk over a listener list. No listener type of the app is in the
 * tree, so a registered listener is an error the dispatcher reports by throwing.
 */
public final class ListenerIteration {
    private ListenerIteration() {
    }

    public static Iterator iterate(List listeners) {
        return listeners.iterator();
    }

    public static RuntimeException unexpectedListener(Iterator iterator) {
        return new IllegalStateException("Unsupported meeting listener: " + iterator.next());
    }
}
