/*
 * Returns the shared PayloadSerializer instance on every serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
