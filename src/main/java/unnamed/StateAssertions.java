package unnamed;

/**
 * State checks of the listener code.
 */
public final class StateAssertions {
    /** Throws IllegalStateException when the condition is false. */
    public static void n(boolean condition) {
        Checks.check(condition);
    }
}
