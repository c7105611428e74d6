package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.RandomAccess;

/** An immutable list. m is the shared iterator of the empty list. */
public abstract class ImmutableRandomAccessList<E> extends AbstractList<E> implements RandomAccess {
    public static final ListIterator m = Collections.emptyListIterator();
}
