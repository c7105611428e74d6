/*
 * A Timeout that passes every overridden query and setting to a replaceable delegate. These calls
 * read and change only the delegate. Swapping the delegate sends all later calls to the new one.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okio.Timeout;

public final class ForwardingTimeout extends Timeout {

    /**
     * Not final, so it can be reassigned. Settings made before a swap stay on the old delegate.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        super();
        // getClass() throws NullPointerException for a null delegate, so a null is rejected at
        // construction.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override // unnamed.Timeout
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override // unnamed.Timeout
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override // unnamed.Timeout
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override // unnamed.Timeout
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override // unnamed.Timeout
    public final void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }

    @Override // unnamed.Timeout
    public final Timeout timeout(long timeout, TimeUnit unit) {
        // Fails fast on a null unit before reaching the delegate.
        unit.getClass();
        return this.delegate.timeout(timeout, unit);
    }

    @Override // unnamed.Timeout
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override // unnamed.Timeout
    public final Timeout deadlineNanoTime(long duration) {
        return this.delegate.deadlineNanoTime(duration);
    }
}
