package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Room state part of PeerJoinCompleteResponse (tag 1, room_state). No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class PeerJoinInfo extends UnknownFieldsMessage {
    public static final UnknownFieldsAdapter ADAPTER = new UnknownFieldsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(PeerJoinInfo.class), Syntax.PROTO_3, null, PeerJoinInfo::new);

    public PeerJoinInfo(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
