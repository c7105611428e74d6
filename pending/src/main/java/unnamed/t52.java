/*
 * Presents a SortedSet that shows only the backing set's elements for which the predicate's apply
 * returns true. Range views wrap the backing set's own range view with the same predicate, so
 * filtering carries over to sub-ranges. Every sorted operation casts the backing set to SortedSet,
 * so it must be one.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class t52
extends PredicateSet
implements SortedSet {
    public t52(Set set, bl1 predicate) {
        super(set, predicate);
    }

    @Override
    public final Comparator comparator() {
        return ((SortedSet)this.set).comparator();
    }

    @Override
    public final Object first() {
        // Walks in the backing set's iteration order and returns the first element that passes;
        // with no match, control goes to ProviderDispatcher.throwNoSuchElement.
        Iterator iterator = this.set.iterator();
        bl1 predicate = this.predicate;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!predicate.apply(element)) continue;
            return element;
        }
        ProviderDispatcher.throwNoSuchElement();
        return null;
    }

    @Override
    public final SortedSet headSet(Object object) {
        return new t52(((SortedSet)this.set).headSet(object), this.predicate);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet)this.set;
        Object element;
        // Steps down from the top, and each rejected element shrinks the view to the headSet below
        // it; if none pass, last() on the emptied view throws NoSuchElementException.
        while (!this.predicate.apply(element = sortedSet.last())) {
            sortedSet = sortedSet.headSet(element);
        }
        return element;
    }

    @Override
    public final SortedSet subSet(Object object, Object object2) {
        return new t52(((SortedSet)this.set).subSet(object, object2), this.predicate);
    }

    @Override
    public final SortedSet tailSet(Object object) {
        return new t52(((SortedSet)this.set).tailSet(object), this.predicate);
    }
}
