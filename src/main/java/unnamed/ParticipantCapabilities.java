package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Capabilities of a room participant (RoomParticipants tag 5). No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class ParticipantCapabilities extends UnknownFieldsMessage {
    public static final UnknownFieldsAdapter ADAPTER = new UnknownFieldsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(ParticipantCapabilities.class), Syntax.PROTO_3, null, ParticipantCapabilities::new);

    public ParticipantCapabilities(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
