/*
 * Read side of one track of a StreamOwner: trackIndex selects the owner's sample queue, and every
 * call checks the owner's pending reset and loadingFinished before touching it. Reads and skips
 * report the access to the owner first and tell it when the queue produced nothing.
 */
package unnamed;

import java.io.IOException;

public final class SampleStreamWrapper implements SampleStream {
    public final int trackIndex;
    public final StreamOwner owner;

    public SampleStreamWrapper(StreamOwner streamOwner, int i) {
        this.owner = streamOwner;
        this.trackIndex = i;
    }

    @Override
    public final void maybeThrowError() {
        try {
            int trackIndex = this.trackIndex;
            StreamOwner owner = this.owner;
            owner.sampleQueues[trackIndex].maybeThrowError();
            LockedTrackSet trackSet = owner.trackSet;
            int retryCount = owner.errorPolicy.minimumRetryCount(owner.dataType);
            // Errors are checked in order: the queue's own error above, then the track set's fatal
            // error, then the current error in errorInfo once it has occurred more often than the
            // retry limit allows.
            IOException iOException = (IOException) trackSet.fatalError;
            if (iOException != null) {
                throw iOException;
            }
            ErrorInfo errorInfo = (ErrorInfo) trackSet.errorInfo;
            if (errorInfo != null) {
                // Integer.MIN_VALUE from the policy means no override, so errorInfo's default
                // applies; e.g. with a default of 3, an error seen 3 times is not thrown and one
                // seen 4 times is.
                int minRetryCount = retryCount == Integer.MIN_VALUE ? errorInfo.defaultRetryCount : retryCount;
                IOException currentError = errorInfo.currentError;
                if (currentError != null && errorInfo.errorCount > minRetryCount) {
                    throw currentError;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked IOExceptions unchanged instead of wrapping them, as
            // this method declares no throws clause; runtime exceptions pass through as they are.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isReady() {
        StreamOwner owner = this.owner;
        return !owner.isResetPending() && owner.sampleQueues[this.trackIndex].isReady(owner.loadingFinished);
    }

    @Override
    public final int readData(ListenerRegistry listenerRegistry, DecoderBuffer decoderBuffer, int readFlags) {
        StreamOwner owner = this.owner;
        if (owner.isResetPending()) {
            // While a reset is pending no data is handed out and the queue is not touched; -3 is
            // also the code checked for after the queue read below.
            return -3;
        }
        int index = this.trackIndex;
        owner.onTrackAccess(index);
        int result = owner.sampleQueues[index].read(listenerRegistry, decoderBuffer, readFlags, owner.loadingFinished);
        if (result == -3) {
            owner.onTrackEmpty(index);
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        StreamOwner owner = this.owner;
        if (owner.isResetPending()) {
            return 0;
        }
        int index = this.trackIndex;
        owner.onTrackAccess(index);
        SampleQueue sampleQueue = owner.sampleQueues[index];
        int skipCount = sampleQueue.getSkipCount(positionUs, owner.loadingFinished);
        sampleQueue.skip(skipCount);
        // Skipping nothing counts as an empty track for the owner, like a -3 read.
        if (skipCount == 0) {
            owner.onTrackEmpty(index);
        }
        return skipCount;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
