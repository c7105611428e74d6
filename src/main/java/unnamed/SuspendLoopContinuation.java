/*
 * Keeps the suspended state of owner.collect: cursor holds the live Connection across suspension,
 * and labelBits records where to resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLoopContinuation extends ContinuationImpl {
  public int labelBits;
  public Connection cursor;
  public Object result;
  public final CallbackFlow owner;

  public SuspendLoopContinuation(CallbackFlow owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.labelBits |= Integer.MIN_VALUE;
    // The sign bit marks a resumption, so collect continues from the state saved here.
    return owner.collect(null, this);
  }
}
