/*
 * Wraps one stored source as an Iterable and builds a fresh iterator on every call, with the kind
 * code choosing how the source is cast and walked.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements Iterable, dv0 {
    public final int kind;
    public final Object source;

    public MultiIterable(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        // Any kind outside 0 to 2 is treated as an ElementSource, and a source of the wrong type
        // for its kind fails the cast with ClassCastException.
        switch (i) {
            case 0:
                return new ArrayWrapper((Object[]) obj);
            case 1:
                return new WrappedIterator(MediaUtils.wrapArray((Object[]) ((t6) obj).m));
            case 2:
                return new PairIterator((PairSource) obj);
            default:
                return new ArrayWrapper((ElementSource) obj);
        }
    }
}
