/*
 * Returns the shared SerializerSingletons.INSTANCE on every call to serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return SerializerSingletons.INSTANCE;
    }
}
