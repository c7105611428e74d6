package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

/**
 * A channel flow that runs its block against the producer scope (kotlinx's ChannelFlowBuilder,
 * which is not public). The last constructor argument is the defaults mask of Kotlin's synthetic
 * constructor: bit 0 takes the empty context, bit 1 the BUFFERED capacity (-2), bit 2 SUSPEND.
 */
public class BlockChannelFlow<T> extends ChannelFlow<T> {
    public final Function2 block;

    public BlockChannelFlow(Function2 block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int defaults) {
        super((defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
              (defaults & 2) != 0 ? -2 : capacity,
              (defaults & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        this.block = block;
    }

    @Override
    protected ChannelFlow<T> create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new BlockChannelFlow<T>(block, context, capacity, onBufferOverflow, 0);
    }

    @Override
    protected Object collectTo(ProducerScope<? super T> scope, Continuation<? super kotlin.Unit> continuation) {
        return block.invoke(scope, continuation);
    }

    @Override
    public String toString() {
        return "block[" + block + "] -> " + super.toString();
    }
}
