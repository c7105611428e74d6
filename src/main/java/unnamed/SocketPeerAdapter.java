/*
 * Reads and writes SocketPeer in protobuf wire format. Tags 1 to 3 are proto3 strings that are
 * left out when empty. Tags 4 and 5 are written whenever they are non-null, so their presence
 * survives a round trip. Both encode paths and encodedSize share these rules, and decode keeps
 * unrecognized tags as unknown fields.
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
 * Wire adapter for SocketPeer: 1 peer_id, 2 user_id, 3 display_name, 4 picture, 5 custom_participant_id.
 */
public final class SocketPeerAdapter extends ProtoAdapter2 {
    public SocketPeerAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        SocketPeer value = (SocketPeer) obj;
        // Empty is the proto3 default, so a peer whose peerId is "" writes no tag 1 and decodes
        // back to "" from the default.
        if (!value.peerId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.peerId);
        }
        if (!value.userId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId);
        }
        if (!value.displayName.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displayName);
        }
        // No empty check here, because Wire's encodeWithTag skips only null. A picture of "" is
        // still written as tag 4 with length 0 and decodes as "", not null.
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.picture);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.customParticipantId);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        SocketPeer value = (SocketPeer) obj;
        // The reverse writer builds the message from its end. Unknown fields come first and tags
        // run from 5 down to 1, which gives the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.customParticipantId);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.picture);
        if (!value.displayName.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displayName);
        }
        if (!value.userId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId);
        }
        if (!value.peerId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.peerId);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        SocketPeer value = (SocketPeer) obj;
        // Must apply exactly the skip rules of encode, otherwise the length prefix of a SocketPeer
        // nested in another message would be wrong.
        int size = value.unknownFields().size();
        if (!value.peerId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.peerId);
        }
        if (!value.userId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.userId);
        }
        if (!value.displayName.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.displayName);
        }
        // encodedSizeWithTag yields 0 for null, matching encode, which writes nothing for an
        // absent picture or custom id.
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.picture);
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.customParticipantId);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        String peerId = "";
        String userId = "";
        String displayName = "";
        // These two start as null rather than "", so a missing tag 4 or 5 can be told apart from
        // one sent empty.
        String picture = null;
        String customParticipantId = null;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    peerId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    userId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    displayName = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    picture = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    customParticipantId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // An unknown tag is kept with its bytes, and encode writes it back after the
                    // known fields.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new SocketPeer(peerId, userId, displayName, picture, customParticipantId, reader.endMessageAndGetUnknownFields(token));
    }
}
