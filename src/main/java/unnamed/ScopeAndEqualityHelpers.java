package unnamed;

/** s: whether two objects are equal, both null counting as equal. */
public final class ScopeAndEqualityHelpers {
    private ScopeAndEqualityHelpers() {
    }

    /** A scope of its own for work that no caller waits on (a supervisor job, default dispatcher). */
    public static kotlinx.coroutines.CoroutineScope d() {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()));
    }

    public static boolean s(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
