/*
 * Resume frame for RtcStatsController.fetchActiveTranscript. It stores the suspension label and
 * the last result, and re-enters that static method with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchActiveTranscriptContinuation extends ContinuationImpl {
    public final RtcStatsController owner;

    public int label;

    public Object result;

    public FetchActiveTranscriptContinuation(RtcStatsController rtcStatsController, ContinuationImpl continuation) {
        super(continuation);
        owner = rtcStatsController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this frame as resuming, so the re-entered method continues
        // from label instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return RtcStatsController.fetchActiveTranscript(this.owner, this);
    }
}
