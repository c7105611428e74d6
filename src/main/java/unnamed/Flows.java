package unnamed;

/**
 * Base of the flow helper chain (AbstractPeerHandler extends it), and the models' missing-field check.
 */
public abstract class Flows {
    /** Fails the decoding of a model whose required fields (bits of required) are not all in seen. */
    public static void throwMissingFieldException(int seen, int required, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }

    public static void reportMissingFields(int seen, int required, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        throwMissingFieldException(seen, required, descriptor);
    }
}
