/*
 * Walks a list forward from index 0, reading each element by position. It does not support remove,
 * which keeps Iterator's default of throwing.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * A read-only iterator over a list.
 */
public final class FrozenListIterator implements java.util.Iterator<Object> {
    public final List<?> list;
    /**
     * This is the position of the next element to return. It starts at 0 and only next advances
     * it.
     */
    public int index;

    public FrozenListIterator(List<?> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
