package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs a configuration block on its receiver (RequestConfigurer launches it on
 * the global scope). kind is kept for the copy that create makes.
 */
public final class BlockInvocation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    public final Object receiver;
    public final int kind;

    public BlockInvocation(Function1 block, Object receiver, Continuation completion, int kind) {
        super(2, completion);
        this.block = block;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlockInvocation(this.block, this.receiver, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BlockInvocation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.block.invoke(this.receiver);
        return Unit.INSTANCE;
    }
}
