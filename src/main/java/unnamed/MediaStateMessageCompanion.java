/*
 * Hands out the single shared MediaStateMessageSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion object of MediaStateMessage. */
public final class MediaStateMessageCompanion {
    public final KSerializer serializer() {
        return MediaStateMessageSerializer.INSTANCE;
    }
}
