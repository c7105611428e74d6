package unnamed;

import java.util.Arrays;

/**
 * A growable int array in which only the first size slots hold elements.
 */
public final class IntList extends AbstractIntList {

    public int[] elements;
    public int size;

    @Override
    public final Object toArray() {
        // Copies only the used slots, not the spare capacity.
        return Arrays.copyOf(this.elements, this.size);
    }

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.elements;
        if (iArr.length < i) {
            // Grows to at least double the current length. For example, length 4 asked for 5 grows
            // to 8, while a request for 20 grows to exactly 20.
            int length = iArr.length * 2;
            if (i < length) {
                i = length;
            }
            int[] copyOf = Arrays.copyOf(this.elements, i);
            this.elements = copyOf;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
