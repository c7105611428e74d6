/*
 * Ordering that reverses a wrapped ordering by swapping the two arguments it passes on. Two
 * reversals are equal when their wrapped orderings are equal. The hash is the negated wrapped
 * hash, and toString shows the wrapped ordering followed by ".reverse()".
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class ReverseComparator extends Ordering implements Serializable {
    public final Ordering original;

    public ReverseComparator(Ordering original) {
        super();
        this.original = original;
    }

    public final Ordering getOriginal() {
        return this.original;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.original.compare(b, a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseComparator) {
            return this.original.equals(((ReverseComparator) obj).original);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -this.original.hashCode();
    }

    @Override
    public final String toString() {
        return this.original + ".reverse()";
    }
}
