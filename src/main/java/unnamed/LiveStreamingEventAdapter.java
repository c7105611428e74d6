/*
 * Converts LiveStreamingEvent to and from the protobuf wire format through Wire's adapter hooks.
 * Each of the nine string fields is written only when it is non-empty, under tags 1 to 9.
 * manualIngest is written under tag 10 whatever its value. Fields the message carries that this
 * adapter does not know travel along as its unknown fields. The two encode methods must produce
 * the same bytes, and encodedSize must add up exactly what they write, so a field change has to be
 * made in all three methods and in decode.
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
 * Wire adapter for LiveStreamingEvent: tags 1 to 10 in the order of its fields.
 */
public final class LiveStreamingEventAdapter extends ProtoAdapter2 {
    public LiveStreamingEventAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        // The cast throws ClassCastException for any other type, and every string field must be
        // non-null because each one is compared with equals.
        LiveStreamingEvent value = (LiveStreamingEvent) obj;
        // An empty string is the field's default, so it is left off the wire, and decode restores
        // it as empty.
        if (!value.livestreamId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.livestreamId);
        }
        if (!value.errMessage.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errMessage);
        }
        if (!value.name.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
        }
        if (!value.meetingId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.meetingId);
        }
        if (!value.playbackUrl.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.playbackUrl);
        }
        if (!value.orgId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.orgId);
        }
        if (!value.roomName.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.roomName);
        }
        if (!value.roomUuid.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.roomUuid);
        }
        if (!value.status.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.status);
        }
        // Written even when false, so decoding a message encoded here always gives a non-null
        // manualIngest.
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.manualIngest);
        // Unknown fields kept from an earlier decode go after all the known tags.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        LiveStreamingEvent value = (LiveStreamingEvent) obj;
        // ReverseProtoWriter builds its output from the end toward the start, so the fields go in
        // opposite order here: unknown fields first and tag 1 last. This leaves the final bytes in
        // the same order as the forward encode.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.manualIngest);
        if (!value.status.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.status);
        }
        if (!value.roomUuid.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.roomUuid);
        }
        if (!value.roomName.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.roomName);
        }
        if (!value.orgId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.orgId);
        }
        if (!value.playbackUrl.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.playbackUrl);
        }
        if (!value.meetingId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.meetingId);
        }
        if (!value.name.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
        }
        if (!value.errMessage.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errMessage);
        }
        if (!value.livestreamId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.livestreamId);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        LiveStreamingEvent value = (LiveStreamingEvent) obj;
        // Starts from the byte count of the unknown fields and adds each field exactly as encode
        // writes it. For example, livestreamId "abc" costs 5 bytes (key 0x0A, length 3 and three
        // bytes of text), and tag 10 costs 2 bytes (key 80 and one value byte), so an event
        // holding only that id measures 7.
        int size = value.unknownFields().size();
        if (!value.livestreamId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.livestreamId);
        }
        if (!value.errMessage.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errMessage);
        }
        if (!value.name.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name);
        }
        if (!value.meetingId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.meetingId);
        }
        if (!value.playbackUrl.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.playbackUrl);
        }
        if (!value.orgId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.orgId);
        }
        if (!value.roomName.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.roomName);
        }
        if (!value.roomUuid.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.roomUuid);
        }
        if (!value.status.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.status);
        }
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.manualIngest);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Absent strings stay empty, matching the fields encode leaves out, and an absent
        // manualIngest stays null.
        String livestreamId = "";
        String errMessage = "";
        String name = "";
        String meetingId = "";
        String playbackUrl = "";
        String orgId = "";
        String roomName = "";
        String roomUuid = "";
        String status = "";
        Boolean manualIngest = null;
        // The token marks where this message began and must be handed back to
        // endMessageAndGetUnknownFields to close that same message.
        long token = reader.beginMessage();
        // nextTag returns -1 once the message's bytes are used up; a tag seen twice keeps the last
        // value read.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    livestreamId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    errMessage = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    name = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    meetingId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    playbackUrl = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    orgId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 7:
                    roomName = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    roomUuid = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 9:
                    status = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 10:
                    manualIngest = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                default:
                    // Unknown tags are kept rather than dropped, so encoding the event again
                    // writes them back out.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new LiveStreamingEvent(livestreamId, errMessage, name, meetingId, playbackUrl, orgId, roomName, roomUuid, status, manualIngest, reader.endMessageAndGetUnknownFields(token));
    }
}
