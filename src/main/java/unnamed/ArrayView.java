/*
 * Walks an array from index 0 upward, giving one element per next call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over an array's elements in order. */
public final class ArrayView implements Iterator {
    public final Object[] array;
    /**
     * Public, and it points at the next element to return, so setting it moves the iteration.
     */
    public int index;

    public ArrayView(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        // Past the end, next throws NoSuchElementException with the failing index as its message.
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
