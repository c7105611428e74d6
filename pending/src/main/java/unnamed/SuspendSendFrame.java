/*
 * Continuation frame for ParticipantBinding.handle that carries the suspended call's producer,
 * request and session, and re-enters handle with itself once resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendSendFrame extends ContinuationImpl {

	public final ParticipantBinding owner;

	public Producer2 producer;
	public SessionInfo2 request;
	public ConsumerState session;

	public Object result;
	public int label;

	public SuspendSendFrame(ParticipantBinding owner, ContinuationImpl continuation) {
		super(continuation);

		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		result = o;
		// The sign bit is set on label before handle is called again with this frame.
		label |= 0x80000000;

		return owner.handle(null, this);
	}
}
