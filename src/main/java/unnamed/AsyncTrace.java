package unnamed;

/** Async trace sections as Java callers name them (TraceUtils): begin and end match by cookie and name. */
public final class AsyncTrace {
    private AsyncTrace() {
    }

    public static void begin(int cookie, String name) {
        LogUtil.beginAsyncTrace(cookie, name);
    }

    public static void end(int cookie, String name) {
        LogUtil.endAsyncTrace(cookie, name);
    }
}
