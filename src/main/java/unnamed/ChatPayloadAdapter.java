/*
 * Converts ChatPayload values to and from proto3 wire bytes using two fields: tag 1 carries the id
 * string and tag 2 carries the data bytes. A field is left out when it holds its default, an empty
 * string or empty bytes. encodedSize skips the same cases, so its count matches what either encode
 * writes. decode starts from those defaults, so an absent field reads back as the default.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class ChatPayloadAdapter extends ProtoAdapter2 {
    public ChatPayloadAdapter(FieldEncoding fieldEncoding, KClass protocolCallbacks, Syntax syntax, Object obj) {
        super(fieldEncoding, protocolCallbacks, syntax, obj);
    }

    @Override // unnamed.ProtoAdapter2
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ChatPayload value = (ChatPayload) obj;
        ByteString data = value.data;
        String str = value.id;
        if (!Intrinsics.areEqual(str, "")) {
            ProtoAdapter2.STRING.encodeWithTag(writer, 1, str);
        }
        if (!Intrinsics.areEqual(data, ByteString.EMPTY)) {
            ProtoAdapter2.BYTES.encodeWithTag(writer, 2, data);
        }
        writer.writeBytes(value.unknownFields());
    }

    /**
     * A reverse writer fills its buffer from the end. Unknown fields therefore go first here and
     * the tags descend, which yields the same byte order as the forward encode.
     */
    @Override // unnamed.ProtoAdapter2
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ChatPayload value = (ChatPayload) obj;
        String str = value.id;
        writer.writeBytes(value.unknownFields());
        ByteString data = value.data;
        if (!Intrinsics.areEqual(data, ByteString.EMPTY)) {
            ProtoAdapter2.BYTES.encodeWithTag(writer, 2, data);
        }
        if (!Intrinsics.areEqual(str, "")) {
            ProtoAdapter2.STRING.encodeWithTag(writer, 1, str);
        }
    }

    @Override // unnamed.ProtoAdapter2
    public final int encodedSize(Object obj) {
        ChatPayload value = (ChatPayload) obj;
        ByteString data = value.data;
        int size = value.unknownFields().size();
        String str = value.id;
        if (!Intrinsics.areEqual(str, "")) {
            size += ProtoAdapter2.STRING.encodedSizeWithTag(1, str);
        }
        if (!Intrinsics.areEqual(data, ByteString.EMPTY)) {
            return ProtoAdapter2.BYTES.encodedSizeWithTag(2, data) + size;
        }
        return size;
    }

    @Override // unnamed.ProtoAdapter2
    public final Object decode(ProtoReader reader) throws IOException {
        ProtoReader fieldReader = reader;
        ByteString data = ByteString.EMPTY;
        long token = reader.beginMessage();
        String str = "";
        while (true) {
            int tag = fieldReader.nextTag();
            // A tag of -1 signals the end of this message.
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        // Unrecognised tags are kept rather than dropped and come back through
                        // endMessageAndGetUnknownFields, so re-encoding preserves them.
                        reader.readUnknownField(tag);
                    } else {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        data = fieldReader.readBytes();
                    }
                } else {
                    str = fieldReader.readString();
                }
            } else {
                return new ChatPayload(str, data, reader.endMessageAndGetUnknownFields(token));
            }
        }
    }
}
