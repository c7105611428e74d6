package unnamed;

/**
 * kotlin.Result for Java callers that resume a continuation.
 */
public final class Results {
    private Results() {
    }

    /**
     * A successful Result holding value. A success is represented by the value itself (only a
     * failure is boxed), so this is what Continuation.resumeWith expects for a normal resume.
     */
    public static Object wrap(Object value) {
        return value;
    }
}
