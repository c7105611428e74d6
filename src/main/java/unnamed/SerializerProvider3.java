/*
 * Returns the shared EventEntrySerializer instance to callers that ask for a serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {
    public final KSerializer serializer() {
        return EventEntrySerializer.INSTANCE;
    }
}
