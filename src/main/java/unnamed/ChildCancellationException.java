/*
 * Cancellation exception that keeps the Job it refers to and can produce a copy of itself.
 */
package unnamed;

import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public final class ChildCancellationException extends CancellationException implements CopyableThrowable {

    public final transient Job job;

    public ChildCancellationException(String message, Job job) {
        super(message);
        this.job = job;
    }

    @Override
    public final Throwable createCopy() {
        var message = getMessage();
        // A null message becomes "", and the copy's cause is this exception, which links the copy
        // back to the original.
        Throwable childCancellationException = new ChildCancellationException(message == null ? "" : message, this.job);
        childCancellationException.initCause(this);
        return childCancellationException;
    }
}
