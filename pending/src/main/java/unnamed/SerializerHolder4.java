/*
 * Hands out the shared ModelSerializer instance on every serializer call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    public SerializerHolder4() {
    }

    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
