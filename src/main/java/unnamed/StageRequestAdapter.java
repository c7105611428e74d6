/*
 * Converts stage requests to and from protobuf bytes through Wire. Each of the three string fields
 * is written only when non-empty, so an empty string and an absent field both decode as empty.
 * Unknown fields read by decode are kept on the request and written back by both encode forms.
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
 * Wire adapter for StageRequest: 1 display_name, 2 user_id, 3 peer_id.
 */
public final class StageRequestAdapter extends ProtoAdapter2 {
    public StageRequestAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        // Any object that is not a StageRequest fails here with a ClassCastException.
        StageRequest value = (StageRequest) obj;
        if (!value.displayName.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayName);
        }
        if (!value.userId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId);
        }
        if (!value.peerId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.peerId);
        }
        // Unknown fields go last, after the known tags in ascending order.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        StageRequest value = (StageRequest) obj;
        // The reverse writer builds from the end, so unknown fields go in first and displayName
        // last to match the forward byte order.
        writer.writeBytes(value.unknownFields());
        if (!value.peerId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.peerId);
        }
        if (!value.userId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId);
        }
        if (!value.displayName.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayName);
        }
    }

    /**
     * Mirrors encode's skips; displayName "Ann", an empty userId and peerId "p1" give 1+1+3 plus
     * 1+1+2, so 9 bytes.
     */
    @Override
    public final int encodedSize(Object obj) {
        StageRequest value = (StageRequest) obj;
        int size = value.unknownFields().size();
        if (!value.displayName.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.displayName);
        }
        if (!value.userId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.userId);
        }
        if (!value.peerId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.peerId);
        }
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        String displayName = "";
        String userId = "";
        String peerId = "";
        // The token from beginMessage is what endMessageAndGetUnknownFields needs to return the
        // unknown fields collected between the two calls.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier
        // value.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    displayName = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    userId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    peerId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new StageRequest(displayName, userId, peerId, reader.endMessageAndGetUnknownFields(token));
    }
}
