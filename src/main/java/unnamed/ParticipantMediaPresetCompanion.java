/*
 * Hands out the participant media preset's single serializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ParticipantMediaPresetCompanion {
    public final KSerializer serializer() {
        return ParticipantMediaPresetSerializer.INSTANCE;
    }
}
