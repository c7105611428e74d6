package unnamed;

/** Outcome of handling a request; DEFAULT: handled, with nothing more to report. */
public final class HandleResult {
    public static final HandleResult DEFAULT = new HandleResult();
}
