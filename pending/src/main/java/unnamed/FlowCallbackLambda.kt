/*
 * Implements a suspend callback as a hand-written state machine with two bodies, selected by kind.
 * invoke builds a fresh instance bound to the continuation passed as its third argument, stores
 * the target in captured, and starts it with invokeSuspend(Unit). label records how far the body
 * got. A resumption after a suspension enters at label 1 and returns the delivered result, so each
 * instance runs its body at most once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda of three arguments. Kind 0 awaits [CompletionHandler.awaitCompletion] on the captured handler,
 * kind 1 runs [SuspendReceiver.run] on its first argument and returns that result.
 */
class FlowCallbackLambda : Function1<Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    @JvmField
    var captured: Any? = null

    constructor(handler: CompletionHandler, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 0
        captured = handler
    }

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 1
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            // A new instance is made per call, so label starts at 0 and each invocation runs the
            // body from the top instead of reusing this instance's progress.
            0 -> FlowCallbackLambda(captured as CompletionHandler, third as Continuation<Any?>?).invokeSuspend(Unit)
            else -> {
                val lambda = FlowCallbackLambda(3, third as Continuation<Any?>?)
                lambda.captured = first as SuspendReceiver
                lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        qr0.T(result)
                        val handler = captured as CompletionHandler
                        // label is set before the call so that, if the call suspends, the later
                        // resumption lands in branch 1 instead of starting the await again.
                        label = 1
                        if (CompletionHandler.awaitCompletion(handler, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> qr0.T(result)
                    else -> {
                        ThrowHelpers.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                var value = result
                when (label) {
                    0 -> {
                        qr0.T(result)
                        val receiver = captured as SuspendReceiver
                        label = 1
                        // The result or COROUTINE_SUSPENDED is returned as it is; on suspension
                        // the caller sees the marker, and the real value arrives later through
                        // branch 1.
                        value = SuspendReceiver.run(receiver, this)
                    }
                    1 -> qr0.T(result)
                    else -> {
                        ThrowHelpers.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                }
                return value
            }
        }
    }
}
