/*
 * Continuation for a suspending updateData call on SafeDataUpdater: its fields keep that call's
 * locals and progress across suspension, and invokeSuspend re-enters updateData with this
 * continuation to resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object input;
    public Object left;
    public Object middle;
    public ValueHolder3 target;
    public MediaSession session;
    public Object source;
    public int label;
    public final SafeDataUpdater owner;

    public SuspendingContinuation(SafeDataUpdater safeDataUpdater, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = safeDataUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.source = obj;
        // Sets the sign bit of label as the resume flag before re-entering updateData.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateData(null, this);
    }
}
