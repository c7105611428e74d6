/*
 * Holds the suspended state of a call to RPCImpl.call. The L$ fields keep live values across
 * suspension, and labelBits records where to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
  public CallRequest L$1;
  public CallHandler L$0;
  public CallChannel L$2;
  public boolean Z$0;
  public int labelBits;
  public Object result;

  public SuspendCallContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.labelBits |= Integer.MIN_VALUE;
    // Setting the sign bit of labelBits marks this as a resumption, so the call continues from the
    // state saved here.
    return RPCImpl.call(null, null, false, this);
  }
}
