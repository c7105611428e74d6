package unnamed;

import java.io.IOException;

/**
 * The errors of the current load: the last one, how many there were, and after how many the
 * loader reports them when the policy does not say.
 */
public final class ErrorInfo {
    public IOException currentError;
    public int errorCount;
    public final int defaultRetryCount;

    public ErrorInfo(int defaultRetryCount) {
        this.defaultRetryCount = defaultRetryCount;
    }
}
