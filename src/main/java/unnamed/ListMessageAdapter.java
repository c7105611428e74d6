/*
 * Converts GetConnectedRoomsDumpResponse to and from proto wire form: tag 1 holds one parent
 * ConnectedMeeting, and tag 2 repeats ConnectedMeeting entries. decode accepts the tags in any
 * order, the forward and reverse encoders write the same fields, and encodedSize sums the same
 * parts, so all four must change together.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.util.ArrayList;

public final class ListMessageAdapter extends ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ArrayList meetings = new ArrayList();
        long token = reader.beginMessage();
        Object parentMeeting = null;
        while (true) {
            int tag = reader.nextTag();
            // -1 from nextTag means the message's bytes are used up.
            if (tag == -1) {
                break;
            }

            if (tag != 1) {
                if (tag != 2) {
                    // Unknown tags are held by the reader and returned as unknownFields at the
                    // end, so a re-encode keeps them.
                    reader.readUnknownField(tag);
                } else {
                    meetings.add(ConnectedMeeting.ADAPTER.decode(reader));
                }
            } else {
                // If tag 1 appears more than once, the last one read wins. If it never appears,
                // parentMeeting stays null.
                parentMeeting = ConnectedMeeting.ADAPTER.decode(reader);
            }
        }

        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new GetConnectedRoomsDumpResponse((ConnectedMeeting)parentMeeting, meetings, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        GetConnectedRoomsDumpResponse response = (GetConnectedRoomsDumpResponse)value;
        ProtoAdapter adapter = ConnectedMeeting.ADAPTER;
        adapter.encodeWithTag(writer, 1, response.parentMeeting);
        adapter.asRepeated().encodeWithTag(writer, 2, response.meetings);
        writer.writeBytes(response.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        GetConnectedRoomsDumpResponse value1 = (GetConnectedRoomsDumpResponse)value;
        // The reverse writer builds its output from the end backward, so fields go in the opposite
        // order to the forward encoder: unknown bytes first, then tag 2, then tag 1. The resulting
        // bytes come out in the same order.
        writer.writeBytes(value1.unknownFields());
        int tag = 2;
        ProtoAdapter adapter = ConnectedMeeting.ADAPTER;
        adapter.asRepeated().encodeWithTag(writer, tag, value1.meetings);
        int parentTag = 1;
        adapter.encodeWithTag(writer, parentTag, value1.parentMeeting);
    }

    @Override
    public final int encodedSize(Object value) {
        GetConnectedRoomsDumpResponse value1 = (GetConnectedRoomsDumpResponse)value;
        int size = value1.unknownFields().size();
        int field0 = 1;
        ProtoAdapter adapter0 = ConnectedMeeting.ADAPTER;
        size += adapter0.encodedSizeWithTag(field0, value1.parentMeeting);
        int field1 = 2;
        ProtoAdapter adapter1 = adapter0.asRepeated();
        return size + adapter1.encodedSizeWithTag(field1, value1.meetings);
    }

    public ListMessageAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, syntax, identity);
    }
}
