/*
 * Turns PeerJoinCompleteResponse values into proto3 bytes and back, covering the room state, the
 * participant list, the selected peers and the preferred stream limit. The two encode methods
 * write the same fields in opposite order because the reverse writer fills from the end.
 * encodedSize adds up the same pieces. decode collects fields in any order until the
 * end-of-message tag, then builds the response with the unknown fields it kept.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import java.util.ArrayList;

/**
 * Adapter for PeerJoinCompleteResponse; both encodes, encodedSize and decode must
 * agree on tags 1 to 4 and their skip rules.
 */
public final class ConnectedRoomsAdapter extends ProtoAdapter2 {
    public ConnectedRoomsAdapter(FieldEncoding fieldEncoding, KClass protocolCallbacks, Syntax syntax, Object obj) {
        super(fieldEncoding, protocolCallbacks, syntax, obj);
    }

    @Override // unnamed.ProtoAdapter2
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        PeerJoinCompleteResponse value = (PeerJoinCompleteResponse) obj;
        PeerJoinInfo.ADAPTER.encodeWithTag(writer, 1, value.roomState);
        // The repeated adapter writes one tag-2 entry per participant, and decode appends one
        // element per entry, so list order survives a round trip.
        RoomParticipants.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.participants);
        SelectedPeers status = value.selectedPeers;
        if (status != null) {
            SelectedPeers.ADAPTER.encodeWithTag(writer, 3, status);
        }
        int code = value.maxPreferredStreams;
        // Zero is the proto3 default and is not written. Because decode starts code at 0, a limit
        // of 0 and a missing field read back the same.
        if (code != 0) {
            INT32.encodeWithTag(writer, 4, Integer.valueOf(code));
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // unnamed.ProtoAdapter2
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        PeerJoinCompleteResponse value = (PeerJoinCompleteResponse) obj;
        // Unknown fields are written first here so that, with the writer filling backward, they
        // end up last, as in the forward encode.
        writer.writeBytes(value.unknownFields());
        int code = value.maxPreferredStreams;
        if (code != 0) {
            INT32.encodeWithTag(writer, 4, Integer.valueOf(code));
        }
        SelectedPeers status = value.selectedPeers;
        if (status != null) {
            SelectedPeers.ADAPTER.encodeWithTag(writer, 3, status);
        }
        RoomParticipants.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.participants);
        PeerJoinInfo.ADAPTER.encodeWithTag(writer, 1, value.roomState);
    }

    @Override // unnamed.ProtoAdapter2
    public final int encodedSize(Object obj) {
        PeerJoinCompleteResponse value = (PeerJoinCompleteResponse) obj;
        int size = value.unknownFields().size();
        size = PeerJoinInfo.ADAPTER.encodedSizeWithTag(1, value.roomState) + size;
        size = RoomParticipants.ADAPTER.asRepeated().encodedSizeWithTag(2, value.participants) + size;
        SelectedPeers status = value.selectedPeers;
        if (status != null) {
            size += SelectedPeers.ADAPTER.encodedSizeWithTag(3, status);
        }
        int code = value.maxPreferredStreams;
        if (code != 0) {
            return INT32.encodedSizeWithTag(4, Integer.valueOf(code)) + size;
        }
        return size;
    }

    @Override // unnamed.ProtoAdapter2
    public final Object decode(ProtoReader reader) throws IOException {
        ArrayList list = new ArrayList();
        long token = reader.beginMessage();
        PeerJoinInfo info = null;
        int code = 0;
        SelectedPeers status = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                // Fields never seen keep their starting values: a null room state, an empty
                // participant list, null selected peers and a limit of 0.
                return new PeerJoinCompleteResponse(info, list, status, code, reader.endMessageAndGetUnknownFields(token));
            } else if (tag != 1) {
                if (tag != 2) {
                    if (tag != 3) {
                        if (tag != 4) {
                            // Unrecognised tags are stored for endMessageAndGetUnknownFields so
                            // they are written back on re-encode.
                            reader.readUnknownField(tag);
                        } else {
                            code = ((Number) INT32.decode(reader)).intValue();
                        }
                    } else {
                        // A second tag-3 entry replaces the first rather than merging with it.
                        status = (SelectedPeers) SelectedPeers.ADAPTER.decode(reader);
                    }
                } else {
                    list.add(RoomParticipants.ADAPTER.decode(reader));
                }
            } else {
                info = (PeerJoinInfo) PeerJoinInfo.ADAPTER.decode(reader);
            }
        }
    }
}
