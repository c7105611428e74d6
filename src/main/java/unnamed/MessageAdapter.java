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
 * Wire adapter for EditChatMessageResponse: 1 message.
 */
public final class MessageAdapter extends ProtoAdapter2 {
    public MessageAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        EditChatMessageResponse value = (EditChatMessageResponse) obj;
        ChatMessage.ADAPTER.encodeWithTag(writer, 1, value.message);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        EditChatMessageResponse value = (EditChatMessageResponse) obj;
        writer.writeBytes(value.unknownFields());
        ChatMessage.ADAPTER.encodeWithTag(writer, 1, value.message);
    }

    @Override
    public final int encodedSize(Object obj) {
        EditChatMessageResponse value = (EditChatMessageResponse) obj;
        int size = value.unknownFields().size();
        size += ChatMessage.ADAPTER.encodedSizeWithTag(1, value.message);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ChatMessage message = null;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    message = (ChatMessage) ChatMessage.ADAPTER.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new EditChatMessageResponse(message, reader.endMessageAndGetUnknownFields(token));
    }
}
