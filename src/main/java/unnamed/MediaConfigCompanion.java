package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of MediaConfig: its serializer. */
public final class MediaConfigCompanion {
    public final KSerializer serializer() {
        return MediaConfigSerializer.INSTANCE;
    }
}
