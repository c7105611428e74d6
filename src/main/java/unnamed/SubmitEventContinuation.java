/*
 * Resume frame for ApiClient.submitEvent. It stores the label and the resumed result, and on
 * resume calls submitEvent again with a null argument and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitEventContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public int label;

    public Object result;

    public SubmitEventContinuation(ApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so submitEvent reads its progress from
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitEvent(null, this);
    }
}
