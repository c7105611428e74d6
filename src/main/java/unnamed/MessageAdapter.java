/*
 * Serializes two different messages with one ProtoAdapter subclass, choosing the layout on every
 * call from the Kotlin class the adapter was built for. Forward encode, reverse encode,
 * encodedSize and decode all test that class first, then cast the object to ConnectedMeeting or
 * EditChatMessageResponse. Handing an adapter the object of the other type therefore makes the
 * cast throw. Participants travel as raw byte strings on both read and write.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.ArrayList;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Wire adapter serving two messages, chosen by the type it was built for:
 * ConnectedMeeting (1 id, 2 title, 3 repeated participants) and EditChatMessageResponse
 * (1 message). No adapter in the tree names the participant message, so each participant is kept
 * as its encoded bytes and written back unchanged.
 */
public final class MessageAdapter extends ProtoAdapter2 {
    public MessageAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    /**
     * Compares the Java class behind getType(), so the branch depends only on how the adapter was
     * constructed, never on the object passed in.
     */
    private boolean isMeeting() {
        return JvmClassMappingKt.getJavaClass(getType()) == ConnectedMeeting.class;
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        if (isMeeting()) {
            ConnectedMeeting value = (ConnectedMeeting) obj;
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            // Repeated BYTES writes one tag-3 length-delimited entry per list element, so each
            // participant goes out exactly as the bytes it was read as.
            ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.participants);
            writer.writeBytes(value.unknownFields());
            return;
        }
        EditChatMessageResponse value = (EditChatMessageResponse) obj;
        ChatMessage.ADAPTER.encodeWithTag(writer, 1, value.message);
        writer.writeBytes(value.unknownFields());
    }

    /**
     * ReverseProtoWriter fills its buffer from the end, so the fields are written backwards
     * (unknown fields, then 3, 2, 1) to produce the same byte order as the forward encode.
     */
    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        if (isMeeting()) {
            ConnectedMeeting value = (ConnectedMeeting) obj;
            writer.writeBytes(value.unknownFields());
            ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.participants);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            return;
        }
        EditChatMessageResponse value = (EditChatMessageResponse) obj;
        writer.writeBytes(value.unknownFields());
        ChatMessage.ADAPTER.encodeWithTag(writer, 1, value.message);
    }

    @Override
    public final int encodedSize(Object obj) {
        if (isMeeting()) {
            ConnectedMeeting value = (ConnectedMeeting) obj;
            // The sum must cover the same pieces encode writes; if one side changes without the
            // other, the length prefix of an enclosing message is wrong.
            return value.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    + ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(3, value.participants);
        }
        EditChatMessageResponse value = (EditChatMessageResponse) obj;
        return value.unknownFields().size() + ChatMessage.ADAPTER.encodedSizeWithTag(1, value.message);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // The class test is done once before the loop; tags that belong only to the other
        // message's layout fall through to the unknown branch.
        boolean meeting = isMeeting();
        String id = null;
        String title = null;
        ArrayList participants = new ArrayList();
        ChatMessage message = null;
        // The token from beginMessage must go to endMessageAndGetUnknownFields to close this
        // message and collect the unknown fields read inside it.
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (meeting && tag == 1) {
                id = (String) ProtoAdapter.STRING.decode(reader);
            } else if (meeting && tag == 2) {
                title = (String) ProtoAdapter.STRING.decode(reader);
            } else if (meeting && tag == 3) {
                // Each tag-3 occurrence appends one element, so participants keep their wire
                // order, and an absent field leaves an empty list rather than null.
                participants.add(ProtoAdapter.BYTES.decode(reader));
            } else if (!meeting && tag == 1) {
                message = (ChatMessage) ChatMessage.ADAPTER.decode(reader);
            } else {
                // Skipped tags are kept by the reader, so they come back in unknownFields and are
                // written out again on encode.
                reader.readUnknownField(tag);
            }
        }
        if (meeting) {
            return new ConnectedMeeting(id, title, participants, reader.endMessageAndGetUnknownFields(token));
        }
        return new EditChatMessageResponse(message, reader.endMessageAndGetUnknownFields(token));
    }
}
