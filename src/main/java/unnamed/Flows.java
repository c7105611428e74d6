package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Base of the flow helper chain (AbstractPeerHandler extends it); it adds no members of its own.
 */
public abstract class Flows {
    /**
     * Throws the missing-field exception for the required elements (golden mask bits) that seen
     * lacks.
     */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** Fails the decoding of a model whose required fields (bits of required) are not all in seen. */
    public static void throwMissingFieldException(int seen, int required, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }

    public static void reportMissingFields(int seen, int required, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        throwMissingFieldException(seen, required, descriptor);
    }
}
