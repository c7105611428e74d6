package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Makes unmodifiable collections.
 */
public final class CollectionFactory {
    /** The values as an unmodifiable set, in the order given. */
    @SafeVarargs
    public static <T> Set<T> of(T... values) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(values)));
    }
}
