/*
 * Hands out the shared Holder3Serializer instance through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return Holder3Serializer.INSTANCE;
    }
}
