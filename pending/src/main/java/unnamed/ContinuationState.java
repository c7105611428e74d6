/*
 * Coroutine frame for Operation.execute that keeps the suspend label, the resumed result, and a
 * buffer and an iterator across suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Object result;
    public Serializable buffer;
    public Iterator iterator;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resumed, so execute can tell a resume from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return Operation.execute(null, null, this);
    }

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }
}
