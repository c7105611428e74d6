/*
 * Serializable settings made of two boolean flags and a config map, with value equality, hashing
 * and a readable toString.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.Map;

@Serializable
public final class ParticipantPluginPreset {
    /**
     * One slot per property, and only config at index 2 needs a lazily built serializer from
     * SerializerFactory(15). PUBLICATION mode lets concurrent first calls each compute the value,
     * but only one result is kept.
     */
    public static final Lazy[] $childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(15))};
    public final boolean canClose;
    public final boolean canStart;
    public final Map config;

    public ParticipantPluginPreset(int seenFields, boolean canClose, boolean canStart, Map config) {
        // seenFields is the bitmask of properties the decoder found, and all three low bits must
        // be set. For example, 5 (binary 101) fails because bit 1 is clear.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, ParticipantPluginPresetSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.canClose = canClose;
        this.canStart = canStart;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantPluginPreset)) {
            return false;
        }
        ParticipantPluginPreset participantPluginPreset = (ParticipantPluginPreset) obj;
        if (this.canClose != participantPluginPreset.canClose) {
            return false;
        }
        if (this.canStart != participantPluginPreset.canStart) {
            return false;
        }
        if (!ObjectsUtil.equal(this.config, participantPluginPreset.config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with 31 multipliers. For example, canClose true and canStart false
        // give (1237 + 1231*31)*31 = 1221338, plus config.hashCode().
        return this.config.hashCode() + ParsingUtilsKt.hashCombine(Boolean.hashCode(this.canClose) * 31, 31, this.canStart);
    }

    @Override
    public final String toString() {
        return "ParticipantPluginPreset(canClose=" + this.canClose + ", canStart=" + this.canStart + ", config=" + this.config + ")";
    }

    public static final Companion Companion = new Companion();
}
