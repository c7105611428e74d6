/*
 * Serializable record of four flags, canSend, canReceive, text and files, with value equality and
 * a readable toString.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class PrivateChatPreset {
    public static final PrivateChatPresetCompanion Companion = new PrivateChatPresetCompanion();
    public final boolean canSend;
    public final boolean canReceive;
    public final boolean text;
    public final boolean files;

    /**
     * i is a bitmask of the fields read, and all four low bits must be set; for example, mask 7
     * gives 7 & 15 = 7, which is not 15, so throwMissingFields is called.
     */
    public PrivateChatPreset(int i, boolean z, boolean z2, boolean z3, boolean z4) {
        // All four fields must be present in the serialized form
        if (15 != (int) (i & 15)) {
            Flows.throwMissingFields(i, 15, PrivateChatPresetSerializer.INSTANCE.getDescriptor());
            // throw null makes sure the constructor stops here even if throwMissingFields were to
            // return.
            throw null;
        }
        this.canSend = z;
        this.canReceive = z2;
        this.text = z3;
        this.files = z4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivateChatPreset)) {
            return false;
        }
        PrivateChatPreset privateChatPreset = (PrivateChatPreset) obj;
        if (this.canSend != privateChatPreset.canSend || this.canReceive != privateChatPreset.canReceive || this.text != privateChatPreset.text || this.files != privateChatPreset.files) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the order canSend, canReceive, text, files, with multiplier 31,
        // through hashCombine.
        return Boolean.hashCode(this.files) + ParsingUtilsKt.hashCombine(ParsingUtilsKt.hashCombine(Boolean.hashCode(this.canSend) * 31, 31, this.canReceive), 31, this.text);
    }

    @Override
    public String toString() {
        return "PrivateChatPreset(canSend=" + this.canSend + ", canReceive=" + this.canReceive + ", text=" + this.text + ", files=" + this.files + ")";
    }
}
