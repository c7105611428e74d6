package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Selected peers part of PeerJoinCompleteResponse (tag 3). No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class SelectedPeers extends UnknownFieldsMessage {
    public static final UnknownFieldsAdapter ADAPTER = new UnknownFieldsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(SelectedPeers.class), Syntax.PROTO_3, null, SelectedPeers::new);

    public SelectedPeers(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
