/*
 * Base of the immutable lists: subclasses supply get and size, and this class builds iteration and
 * spliterators on those two. fromArray picks the smallest form for a length, and the array-backed
 * form shares the caller's array.
 */
package unnamed;

import com.google.common.collect.UnmodifiableListIterator;
import java.util.AbstractList;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

/** Immutable random-access list: its iterators refuse every change. */
public abstract class ImmutableList extends AbstractList implements RandomAccess {
    /** Spliterator characteristics of an immutable list. */
    public static final int FLAGS = Spliterator.ORDERED | Spliterator.SIZED | Spliterator.IMMUTABLE | Spliterator.NONNULL;

    /** List of the first length elements of array: the shared empty one, a singleton, or an array-backed list. */
    public static ImmutableList fromArray(int length, Object[] array) {
        // For example, length 2 with a five-slot array gives a list over slots 0 and 1 only;
        // length 0 returns the shared empty instance.
        switch (length) {
            case 0:
                return RegularImmutableSet.EMPTY;
            case 1:
                return new SingletonImmutableList(array[0]);
            default:
                return ImmutableArrayList.create(length, array);
        }
    }

    @Override
    public UnmodifiableListIterator listIterator(int index) {
        // index may equal size(), which places the cursor after the last element, so previous()
        // can walk back from the end.
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + size() + ")");
        }
        return new UnmodifiableListIterator() {
            // The cursor sits between elements: next reads at position and then advances, while
            // previous steps back and then reads.
            int position = index;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(position++);
            }

            @Override
            public boolean hasPrevious() {
                return position > 0;
            }

            @Override
            public Object previous() {
                if (!hasPrevious()) {
                    throw new java.util.NoSuchElementException();
                }
                // For example, at position 2, previous returns element 1 and leaves position at 1,
                // so a following next returns element 1 again.
                return get(--position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }
        };
    }

    @Override
    public Spliterator spliterator() {
        // The spliterator runs over a snapshot array from toArray, with FLAGS as its
        // characteristics.
        return Spliterators.spliterator(toArray(), FLAGS);
    }
}
