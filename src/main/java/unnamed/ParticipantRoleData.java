/*
 * Holds a participant role decoded from event data.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Event data carrying the participant's role.
 */
public final class ParticipantRoleData extends MetaData {
    public final String participantRole;

    public ParticipantRoleData(int seen, String participantRole) {
        // If bit 0 of seen is clear, the role was never read, so construction fails with a
        // missing-field exception naming this serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ParticipantRoleDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.participantRole = participantRole;
    }
}
