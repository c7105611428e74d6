/*
 * Exposes Kotlin's single read-only empty list as one shared constant.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/** The shared empty list. */
public final class EmptyItems {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyItems() {
    }
}
