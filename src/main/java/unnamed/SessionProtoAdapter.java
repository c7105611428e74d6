/*
 * A Wire adapter that reads and writes JoinRoomRequest field by field. Tag 1 is the peer, 3 the
 * room id, 4 the organization id, 5 a boolean, 6 bytes, 7 repeated capability enums and 8 a 64-bit
 * timestamp. decode fills locals until the end tag and then builds the request. The forward and
 * reverse encoders write the same fields in opposite order, and encodedSize sums the same
 * per-field sizes. Only the peer (skipped when null) and the room id (skipped when empty) have
 * explicit skip checks. The other fields go straight to the tag-aware adapters.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.util.ArrayList;

public final class SessionProtoAdapter extends ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader stream) throws IOException {
        stream.getClass();
        ProtoReader fieldReader = stream;
        ArrayList capabilities = new ArrayList();
        // The token from beginMessage is handed back to endMessageAndGetUnknownFields once nextTag
        // returns -1 to signal the end of the message.
        long token = stream.beginMessage();
        String organizationId = null;
        Object peer = null;
        Object useHive = null;
        Object timestamp = null;
        ByteString preset = null;
        // The room id starts as the empty string, so a message without tag 3 still yields a
        // non-null id. The other scalar fields stay null when absent.
        String roomUuid = "";
        while (true) {
            int tag = fieldReader.nextTag();
            if (tag == -1) {
                ByteString unknownFields = stream.endMessageAndGetUnknownFields(token);
                return new JoinRoomRequest((SocketPeer) peer, roomUuid, organizationId, (Boolean) useHive, preset, capabilities, (Long) timestamp, unknownFields);
            }
            ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
            // Each known tag overwrites its local, so for a repeated scalar or peer tag the last
            // occurrence wins. Capabilities accumulate across repeats instead.
            if (tag == 1) {
                peer = SocketPeer.ADAPTER.decode(stream);
            } else if (tag != 3) {
                if (tag != 4) {
                    if (tag != 5) {
                        if (tag != 6) {
                            if (tag != 7) {
                                if (tag != 8) {
                                    // Unrecognized tags are kept by the reader and returned as the
                                    // request's unknownFields at the end.
                                    stream.readUnknownField(tag);
                                } else {
                                    timestamp = ProtoAdapter2.INT64.decode(stream);
                                }
                            } else {
                                try {
                                    // tryDecode appends each decoded enum value to capabilities.
                                    Capability.ADAPTER.tryDecode(stream, capabilities);
                                } catch (UnknownEnumTagException e) {
                                    // unrecognized enum values are kept as unknown fields
                                    Long value = (long) e.tag;
                                    // The raw number is stored under the same tag 7 as a varint.
                                    fieldReader.addUnknownField(tag, FieldEncoding.VARINT, value);
                                }
                            }
                        } else {
                            // The BYTES and STRING adapters are only null-checked; the values are
                            // read directly from the reader.
                            ProtoAdapter2.BYTES.getClass();
                            preset = fieldReader.readBytes();
                        }
                    } else {
                        useHive = ProtoAdapter2.BOOL.decode(stream);
                    }
                } else {
                    stringAdapter.getClass();
                    organizationId = fieldReader.readString();
                }
            } else {
                stringAdapter.getClass();
                roomUuid = fieldReader.readString();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter stream, Object obj) throws IOException {
        JoinRoomRequest value = (JoinRoomRequest) obj;
        stream.getClass();
        value.getClass();
        // The peer and room id are written only when set. Every other field is passed to
        // encodeWithTag even when null, leaving null handling to the adapter.
        String roomUuid = value.roomUuid;
        SocketPeer peer = value.peer;
        if (peer != null) {
            SocketPeer.ADAPTER.encodeWithTag(stream, 1, peer);
        }
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        if (!ObjectsUtil.areEqual(roomUuid, "")) {
            stringAdapter.encodeWithTag(stream, 3, roomUuid);
        }
        stringAdapter.encodeWithTag(stream, 4, value.organizationId);
        ProtoAdapter2.BOOL.encodeWithTag(stream, 5, value.useHive);
        ProtoAdapter2.BYTES.encodeWithTag(stream, 6, value.preset);
        Capability.ADAPTER.asRepeated().encodeWithTag(stream, 7, value.capabilities);
        ProtoAdapter2.INT64.encodeWithTag(stream, 8, value.timestamp);
        // Unknown fields are appended after all known tags.
        stream.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        JoinRoomRequest value = (JoinRoomRequest) obj;
        writer.getClass();
        value.getClass();
        // ReverseProtoWriter fills its output from the end, so fields are visited last to first
        // (unknown fields, then tag 8 down to tag 1) to give the same byte order as the forward
        // encoder.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter2.INT64.encodeWithTag(writer, 8, value.timestamp);
        Capability.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.capabilities);
        ProtoAdapter2.BYTES.encodeWithTag(writer, 6, value.preset);
        ProtoAdapter2.BOOL.encodeWithTag(writer, 5, value.useHive);
        ProtoAdapter stringAdapter = ProtoAdapter2.STRING;
        stringAdapter.encodeWithTag(writer, 4, value.organizationId);
        String roomUuid = value.roomUuid;
        if (!ObjectsUtil.areEqual(roomUuid, "")) {
            stringAdapter.encodeWithTag(writer, 3, roomUuid);
        }
        SocketPeer peer = value.peer;
        if (peer != null) {
            SocketPeer.ADAPTER.encodeWithTag(writer, 1, peer);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        JoinRoomRequest value = (JoinRoomRequest) obj;
        value.getClass();
        String roomUuid = value.roomUuid;
        // encodedSize must agree with encode byte for byte. It therefore starts from the
        // unknown-field size and applies the same skip conditions for the peer and room id.
        int size = value.unknownFields().size();
        SocketPeer peer = value.peer;
        int total = peer != null ? SocketPeer.ADAPTER.encodedSizeWithTag(1, peer) + size : size;
        if (!ObjectsUtil.areEqual(roomUuid, "")) {
            total += ProtoAdapter2.STRING.encodedSizeWithTag(3, roomUuid);
        }
        // Tags 4 to 8 are summed without conditions, matching encode, which passes them to the
        // adapters regardless of null.
        return ProtoAdapter2.INT64.encodedSizeWithTag(8, value.timestamp) + Capability.ADAPTER.asRepeated().encodedSizeWithTag(7, value.capabilities) + ProtoAdapter2.BYTES.encodedSizeWithTag(6, value.preset) + ProtoAdapter2.BOOL.encodedSizeWithTag(5, value.useHive) + ProtoAdapter2.STRING.encodedSizeWithTag(4, value.organizationId) + total;
    }

    public SessionProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, syntax, identity);
    }
}
