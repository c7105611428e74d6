package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Item of a PluginStoreResponse. No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class RoomEntry extends Message2 {
    public static final RoomEntryAdapter ADAPTER = new RoomEntryAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(RoomEntry.class), Syntax.PROTO_3, null);

    public RoomEntry(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RoomEntry)) {
            return false;
        }
        RoomEntry other = (RoomEntry) obj;
        return Intrinsics.areEqual(unknownFields(), other.unknownFields());
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        return CollectionsKt.joinToString(parts, ", ", "RoomEntry{", "}", -1, "...", null);
    }
}
