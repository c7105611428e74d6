/*
 * Holds one shared, immutable empty list for callers needing one.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Shared list values.
 */
public final class ListConstants {
    public static final List<Object> EMPTY = Collections.emptyList();
}
