/*
 * Serializable response holding one ActiveLivestreamData. Its constructor takes a presence bitmask
 * alongside the value, and the companion object supplies the serializer used for encoding and
 * decoding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * If bit 0 of flags is clear, construction never completes: throwMissingFieldException is called and then null is
 * thrown.
 */
@Serializable
public final class ActiveLivestreamResponse {
    public static final ActiveLivestreamResponseCompanion Companion = new ActiveLivestreamResponseCompanion();

    public final ActiveLivestreamData data;

    /**
     * Delegates to the companion, so static callers and Companion return the same serializer.
     */
    public static KSerializer<ActiveLivestreamResponse> serializer() {
        return Companion.serializer();
    }

    public ActiveLivestreamResponse(int flags, ActiveLivestreamData data) {
        if (1 != (flags & 1)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 1, ActiveLivestreamResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ActiveLivestreamResponse)) return false;
        ActiveLivestreamResponse other = (ActiveLivestreamResponse) obj;
        // Intrinsics.areEqual tolerates null on either side, so equals works even when data is
        // null.
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences data directly, so hashing needs a non-null data value.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        // For example, this produces "ActiveLivestreamResponse(data=" followed by data's own
        // toString and ")".
        StringBuilder sb = new StringBuilder("ActiveLivestreamResponse(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
