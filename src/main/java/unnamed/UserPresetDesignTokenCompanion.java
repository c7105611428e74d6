/*
 * Gives UserPresetDesignToken's serializer, returning the one shared
 * UserPresetDesignTokenSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of UserPresetDesignToken: its serializer.
 */
public final class UserPresetDesignTokenCompanion {
    public final KSerializer serializer() {
        return UserPresetDesignTokenSerializer.INSTANCE;
    }
}
