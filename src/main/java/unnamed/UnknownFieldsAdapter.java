/*
 * Encodes and decodes a message by treating every field as unknown. To decode, it reads each tag
 * into the reader's unknown-field buffer and builds the message from those bytes with create. Both
 * encode paths write the same bytes back, so a round trip keeps the wire content unchanged.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.function.Function;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Wire adapter for a message whose fields no adapter in the tree names: every field read is kept
 * as an unknown field and written back unchanged.
 */
public class UnknownFieldsAdapter extends ProtoAdapter2 {
    private final Function<ByteString, Message> create;

    public UnknownFieldsAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity, Function<ByteString, Message> create) {
        super(fieldEncoding, type, syntax, identity);
        this.create = create;
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        writer.writeBytes(((Message) obj).unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        writer.writeBytes(((Message) obj).unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        // The size is just the stored unknown bytes, which is exactly what both encode paths
        // write.
        return ((Message) obj).unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message, so every tag before that is consumed as an
        // unknown field.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            reader.readUnknownField(tag);
        }
        return create.apply(reader.endMessageAndGetUnknownFields(token));
    }
}
