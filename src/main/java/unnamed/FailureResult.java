package unnamed;

/** A failed result kept as a value in place of the value: the throwable that ended it. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
