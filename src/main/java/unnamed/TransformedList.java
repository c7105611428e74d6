/*
 * A list view that shows each element of a backing list through a mapping function, computed on
 * access rather than stored. Size and range removal go straight to the backing list, and iteration
 * wraps the backing list's iterator.
 */
package unnamed;

import com.google.common.base.Function;
import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedList extends AbstractSequentialList implements Serializable {
    public final List backingList;
    public final Function mapper;

    public TransformedList(List backingList, Function mapper) {
        backingList.getClass();
        this.backingList = backingList;
        this.mapper = mapper;
    }

    @Override // java.util.AbstractList, java.util.AbstractSequentialList, java.util.List
    public final ListIterator listIterator(int index) {
        // The backing iterator starts at index, so the backing list enforces the index bounds.
        return new TransformedIterator(this, this.backingList.listIterator(index), 1);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing the backing sublist removes the whole range in one call instead of element by
        // element through the iterator.
        this.backingList.subList(fromIndex, toIndex).clear();
    }

    @Override // java.util.AbstractCollection, java.util.List, java.util.Collection
    public final int size() {
        return this.backingList.size();
    }
}
