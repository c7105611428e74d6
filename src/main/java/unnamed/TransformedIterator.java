/*
 * Wraps a list iterator so that elements come out through the owning TransformedList's mapper.
 * Both next and previous map the backing element, while the index queries and remove go straight
 * to the backing iterator. The set and add methods always throw, so through this iterator the list
 * can shrink but cannot be written or grown.
 */
package unnamed;

import java.util.ListIterator;

/** List iterator over a backing iterator; kind 1 maps each element through the TransformedList's mapper. */
public final class TransformedIterator implements ListIterator {
    public final Object owner;
    public final ListIterator backingIterator;
    public final int kind;

    public TransformedIterator(Object owner, ListIterator backingIterator, int kind) {
        this.owner = owner;
        this.backingIterator = backingIterator;
        this.kind = kind;
    }

    /**
     * owner must be a TransformedList, or this cast throws ClassCastException on the first element
     * read.
     */
    private Object transform(Object element) {
        return ((TransformedList) this.owner).mapper.apply(element);
    }

    @Override
    public boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public Object next() {
        // The mapper runs on every call, so stepping over the same element twice maps it twice.
        return transform(this.backingIterator.next());
    }

    @Override
    public boolean hasPrevious() {
        return this.backingIterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return transform(this.backingIterator.previous());
    }

    @Override
    public int nextIndex() {
        return this.backingIterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return this.backingIterator.previousIndex();
    }

    @Override
    public void remove() {
        this.backingIterator.remove();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Transformed list elements cannot be set");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Elements cannot be added through a transformed list");
    }
}
