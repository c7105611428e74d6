/*
 * Encodes and decodes the peer-join broadcast in Wire's protobuf format. Field 1 holds the joined
 * participant as a nested RoomParticipants message, and other fields are kept as unknown bytes.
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

/**
 * Wire adapter for PeerJoinBroadcastResponse: 1 participant.
 */
public final class PeerJoinBroadcastResponseAdapter extends ProtoAdapter2 {
    public PeerJoinBroadcastResponseAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        PeerJoinBroadcastResponse value = (PeerJoinBroadcastResponse) obj;
        // Wire's encodeWithTag writes nothing for a null participant, and encodedSizeWithTag
        // counts nothing for it.
        RoomParticipants.ADAPTER.encodeWithTag(writer, 1, value.participant);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        PeerJoinBroadcastResponse value = (PeerJoinBroadcastResponse) obj;
        // The reverse writer fills from the end, so the unknown bytes go in first to come out
        // last, as in the forward encode.
        writer.writeBytes(value.unknownFields());
        RoomParticipants.ADAPTER.encodeWithTag(writer, 1, value.participant);
    }

    @Override
    public final int encodedSize(Object obj) {
        PeerJoinBroadcastResponse value = (PeerJoinBroadcastResponse) obj;
        int size = value.unknownFields().size();
        size += RoomParticipants.ADAPTER.encodedSizeWithTag(1, value.participant);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        RoomParticipants participant = null;
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields, which
        // returns the bytes of each readUnknownField call in between.
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // A repeated field 1 keeps only the last participant read; if there is none,
                    // participant stays null.
                    participant = (RoomParticipants) RoomParticipants.ADAPTER.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new PeerJoinBroadcastResponse(participant, reader.endMessageAndGetUnknownFields(token));
    }
}
