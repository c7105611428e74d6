package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the compiled Kotlin code calls; each hands on to Kotlin's runtime.
 */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    /**
     * Throws for a lateinit property that was read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
