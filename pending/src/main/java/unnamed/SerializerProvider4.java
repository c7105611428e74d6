/*
 * Returns the shared ModelSerializer instance as this provider's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider4 {

    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
