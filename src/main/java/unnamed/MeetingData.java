/*
 * Serializable value that holds a meeting title and is compared and hashed by that title alone.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MeetingData {
    public static final MeetingDataCompanion Companion = new MeetingDataCompanion();
    public final String title;

    /**
     * Serialization constructor in which bit 0 of i says whether the title was present. For i = 1
     * the title is stored; for i = 0 throwMissingFieldException reports the missing field against
     * the descriptor.
     */
    public MeetingData(int i, String str) {
        if (1 == (i & 1)) {
            this.title = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, MeetingDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeetingData)) {
            return false;
        }
        return ObjectsUtil.areEqual(this.title, ((MeetingData) obj).title);
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return HashUtil.format("MeetingData(title=", this.title, ")");
    }
}
