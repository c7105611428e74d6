package unnamed;

import kotlin.collections.CollectionsKt;

/** Collection calls under the names the code uses: c0 the first element, or null. */
public final class CollectionCalls {
    private CollectionCalls() {
    }

    public static Object c0(Iterable<?> items) {
        return CollectionsKt.firstOrNull(items);
    }
}
