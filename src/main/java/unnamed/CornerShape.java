/*
 * A serializable set of four corner styles. A Companion and a lazily built entries list sit beside
 * the constants; the list is created with publication-mode safety.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum CornerShape {
    ROUNDED,
    SHARP,
    EXTRA_ROUNDED,
    CIRCULAR;

    public static final CornerShapeCompanion Companion = new CornerShapeCompanion();
    public static final Lazy $ENTRIES$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION, new EnumEntriesFactory(6));
}
