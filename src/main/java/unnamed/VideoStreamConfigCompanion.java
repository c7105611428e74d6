/*
 * Returns the single VideoStreamConfigSerializer instance whenever a serializer is requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class VideoStreamConfigCompanion {
    public final KSerializer serializer() {
        return VideoStreamConfigSerializer.INSTANCE;
    }
}
