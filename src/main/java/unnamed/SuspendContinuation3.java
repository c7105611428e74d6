/*
 * Coroutine state for a suspend call on the SFU client: when resumed, it stores the result and
 * re-enters muteSelfVideo with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final RealtimeKitSfuClient client;

    public SuspendContinuation3(RealtimeKitSfuClient realtimeKitSfuClient, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.client = realtimeKitSfuClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so the re-entered method resumes from the saved
        // state instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.client.muteSelfVideo(this);
    }
}
