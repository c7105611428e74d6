/*
 * Wire adapter that decodes, encodes and sizes MessageWrapper values. Unknown fields are kept as
 * raw bytes so they survive a round trip: decode collects them, and both encoders and encodedSize
 * include them along with field 1.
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
 * Adapter for MessageWrapper, whose only known field is tag 1, a SfuSessionDescription. Any other tag is
 * passed to readUnknownField.
 */
public final class MessageSerializer extends ProtoAdapter2 {
    @Override // unnamed.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        // This token must be passed back to endMessageAndGetUnknownFields to close the message and
        // collect the skipped bytes.
        long beginMessage = protoReader.beginMessage();
        SfuSessionDescription chatDescription = null;
        while (true) {
            // nextTag returns -1 at the end of this message.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                return new MessageWrapper(chatDescription, protoReader.endMessageAndGetUnknownFields(beginMessage));
            } else if (nextTag != 1) {
                protoReader.readUnknownField(nextTag);
            } else {
                // If tag 1 appears more than once, the last value wins.
                chatDescription = (SfuSessionDescription) SfuSessionDescription.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override // unnamed.ProtoAdapter
    public final void encode(ProtoWriter protoReader, Object obj) throws IOException {
        MessageWrapper messageWrapper = (MessageWrapper) obj;
        SfuSessionDescription chatDescription = messageWrapper.chatDescription;
        if (chatDescription != null) {
            SfuSessionDescription.ADAPTER.encodeWithTag(protoReader, 1, chatDescription);
        }
        // The forward writer puts field 1 first and the unknown bytes after it.
        protoReader.writeBytes(messageWrapper.unknownFields());
    }

    @Override // unnamed.ProtoAdapter
    public final void encode(ReverseProtoWriter protoWriter, Object obj) throws IOException {
        MessageWrapper messageWrapper = (MessageWrapper) obj;
        // ReverseProtoWriter builds its output from the end backwards, so writing the unknown
        // bytes first places them after field 1, giving the same layout as the forward encoder.
        protoWriter.writeBytes(messageWrapper.unknownFields());
        SfuSessionDescription chatDescription = messageWrapper.chatDescription;
        if (chatDescription != null) {
            SfuSessionDescription.ADAPTER.encodeWithTag(protoWriter, 1, chatDescription);
        }
    }

    @Override // unnamed.ProtoAdapter
    public final int encodedSize(Object obj) {
        MessageWrapper messageWrapper = (MessageWrapper) obj;
        // Without field 1 the size is only the unknown bytes; with it, the tagged size of field 1
        // is added. An empty wrapper sizes to 0.
        int size = messageWrapper.unknownFields().size();
        SfuSessionDescription chatDescription = messageWrapper.chatDescription;
        return chatDescription != null ? size + SfuSessionDescription.ADAPTER.encodedSizeWithTag(1, chatDescription) : size;
    }

    public MessageSerializer(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }
}
