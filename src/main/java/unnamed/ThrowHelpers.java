package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared throw sites of the compiled Kotlin code.
 */
public final class ThrowHelpers {
    private ThrowHelpers() {
    }

    /**
     * A when over a sealed type met a subtype it does not list.
     */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
