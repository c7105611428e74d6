/*
 * Hands out the shared MeetingDataSerializer instance as the companion's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class MeetingDataCompanion {
    public final KSerializer serializer() {
        return MeetingDataSerializer.INSTANCE;
    }
}
