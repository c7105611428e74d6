/*
 * Wraps a list of kinds in a FrozenList built by copyOf. DEFAULT_KIND is 0.
 */
package unnamed;

import java.util.List;

public final class TypedList {
    public static final int DEFAULT_KIND;
    public final FrozenList kinds;

    static {
        DEFAULT_KIND = 0;
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        new TypedList(ListConstants.EMPTY);
        Flags.key(0);
        Flags.key(1);
    }

    public TypedList(List kinds) {
        this.kinds = FrozenList.copyOf(kinds);
    }
}
