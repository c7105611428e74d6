/*
 * Presents one Iterator as a Kotlin Sequence; every iterator() call hands back that same iterator,
 * so the elements can be walked only once.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class IteratorIterable implements Sequence {
    public final int flags;
    public final Iterator iterator;

    public IteratorIterable(Iterator it, int flags) {
        this.flags = flags;
        this.iterator = it;
    }

    @Override
    public final Iterator iterator() {
        int i = this.flags;
        return this.iterator;
    }
}
