/*
 * Copies a collection into an array once, and then answers get and size from that array alone. The
 * methods AbstractList leaves to subclasses, such as add and set, throw
 * UnsupportedOperationException, so the contents cannot change.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * An unmodifiable copy of a list, taken when it is made.
 */
public final class FrozenList extends AbstractList<Object> {
    public static final FrozenListIterator EMPTY_ITERATOR = new FrozenListIterator(Collections.emptyList());

    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    public static FrozenList copyOf(Collection<?> items) {
        // A FrozenList is returned as it is, with no copy. Any other collection is copied, so
        // later changes to it do not show here.
        return items instanceof FrozenList ? (FrozenList) items : new FrozenList(new ArrayList<Object>(items).toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
