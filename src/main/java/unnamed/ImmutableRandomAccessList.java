package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.RandomAccess;

/** An immutable list. EMPTY_ITERATOR is the shared iterator of the empty list. */
public abstract class ImmutableRandomAccessList<E> extends AbstractList<E> implements RandomAccess {
    public static final ListIterator EMPTY_ITERATOR = Collections.emptyListIterator();
}
