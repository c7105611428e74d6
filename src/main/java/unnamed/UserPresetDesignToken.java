/*
 * Serializable design-token record with five required values, built by its serializer, which
 * passes into the constructor a bit mask of the fields it read. serializers holds lazily created
 * child serializers for the first two fields only, and equals, hashCode and toString cover all
 * five fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class UserPresetDesignToken {
    public static final UserPresetDesignTokenCompanion Companion = new UserPresetDesignTokenCompanion();
    public static final Lazy[] serializers;

    public final CornerShape borderRadius;

    public final BorderWidth borderWidth;

    public final RtkColors colors;

    public final int spacingBase;

    public final String theme;

    static {
        DependencyProvider provider = new DependencyProvider(10);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // With PUBLICATION, threads may race to build a serializer and the provider may run more
        // than once, but every reader sees the single value that was published.
        serializers = new Lazy[]{LazyKt.lazy(mode, provider), LazyKt.lazy(mode, new SerializerProvider(11)), null, null, null};
    }

    /** The lazy serializers under the name the serializer reads them by. */
    public static final Lazy[] childSerializers = serializers;

    public UserPresetDesignToken(int seenFields, CornerShape cornerShape, BorderWidth borderWidth, int spacingBase, String theme, RtkColors colors) {
        // 31 is five set bits, one per field; e.g. a mask of 15 lacks one field, so 15 & 31 != 31
        // and throwMissingFields reports it with the serializer's descriptor.
        if (31 != (seenFields & 31)) {
            Flows.throwMissingFields(seenFields, 31, UserPresetDesignTokenSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.borderRadius = cornerShape;
        this.borderWidth = borderWidth;
        this.spacingBase = spacingBase;
        this.theme = theme;
        this.colors = colors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPresetDesignToken)) {
            return false;
        }
        UserPresetDesignToken userPresetDesignToken = (UserPresetDesignToken) other;
        // borderRadius and borderWidth are compared by identity, theme and colors through
        // areEqual.
        return this.borderRadius == userPresetDesignToken.borderRadius && this.borderWidth == userPresetDesignToken.borderWidth && this.spacingBase == userPresetDesignToken.spacingBase && ObjectsUtil.areEqual(this.theme, userPresetDesignToken.theme) && ObjectsUtil.areEqual(this.colors, userPresetDesignToken.colors);
    }

    @Override
    public final int hashCode() {
        // Recomputed on each call, folding the fields with multiplier 31 in the order
        // borderRadius, borderWidth, spacingBase, theme, colors.
        return this.colors.hashCode() + HashUtil.addStringHash(this.theme, (((this.borderWidth.hashCode() + (this.borderRadius.hashCode() * 31)) * 31) + this.spacingBase) * 31, 31);
    }

    @Override
    public final String toString() {
        return "UserPresetDesignToken(borderRadius=" + this.borderRadius + ", borderWidth=" + this.borderWidth + ", spacingBase=" + this.spacingBase + ", theme=" + this.theme + ", colors=" + this.colors + ')';
    }
}
