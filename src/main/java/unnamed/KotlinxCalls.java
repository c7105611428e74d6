package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Library calls under the names the code uses: a a state flow holding a value, c the flow of a
 * block (a suspend FlowCollector block), d the value published for none, M the error of a
 * serialized object that lacks required fields.
 */
public final class KotlinxCalls {
    private KotlinxCalls() {
    }

    public static MutableStateFlow a(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** The flow that the block emits to when collected. */
    public static kotlinx.coroutines.flow.Flow<Object> c(Object block) {
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2) block);
    }

    /** The value a state flow publishes in place of a missing one. */
    public static final Object d = null;

    public static void M(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
