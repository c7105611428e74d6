package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Item of a PluginStoreResponse. No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class RoomEntry extends UnknownFieldsMessage {
    public static final UnknownFieldsAdapter ADAPTER = new UnknownFieldsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(RoomEntry.class), Syntax.PROTO_3, null, RoomEntry::new);

    public RoomEntry(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
