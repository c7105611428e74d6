package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of CornerShape: its serializer, built once.
 */
public final class CornerShapeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) CornerShape.$ENTRIES$delegate.getValue();
    }
}
