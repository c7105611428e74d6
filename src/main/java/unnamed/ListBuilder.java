package unnamed;

import java.util.Arrays;

/** Array-backed builder of immutable collections; forceCopy is set once a built collection shares contents. */
public abstract class ListBuilder {
    public Object[] contents;
    public int size;
    public boolean forceCopy;

    public ListBuilder(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("initialCapacity cannot be negative but was: " + initialCapacity);
        }
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    public abstract ListBuilder add(Object element);

    /** Appends one element, growing the array (or copying it when it is shared) first. */
    public final void addElement(Object element) {
        int minCapacity = this.size + 1;
        if (this.contents.length < minCapacity) {
            int newCapacity = this.contents.length + (this.contents.length >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.forceCopy = false;
        } else if (this.forceCopy) {
            this.contents = this.contents.clone();
            this.forceCopy = false;
        }
        this.contents[this.size++] = element;
    }
}
