/*
 * Converts the room socket's error reply between a ResponseMessage and protobuf bytes: encoding
 * writes only the error string as field 1, and decoding reads field 1 back into a one-entry data
 * map, discarding every other field.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.Collections;
import kotlin.reflect.KClass;

/**
 * Wire adapter for the room socket's error reply (a ResponseMessage): 1 error. Other fields are
 * skipped.
 */
public final class ResponseMessageAdapter extends ProtoAdapter2 {
    public ResponseMessageAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        // encodeWithTag writes nothing for a null error, so a reply without one encodes to zero
        // bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, ((ResponseMessage) obj).error);
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        // With a single field, writing back to front gives the same bytes as the forward writer.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, ((ResponseMessage) obj).error);
    }

    @Override
    public final int encodedSize(Object obj) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, ((ResponseMessage) obj).error);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        String error = null;
        long token = reader.beginMessage();
        // nextTag returns -1 at the message end; if field 1 occurs twice, the later value wins.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (tag == 1) {
                error = ProtoAdapter.STRING.decode(reader);
            } else {
                reader.readUnknownField(tag);
            }
        }
        // Closes the message opened by beginMessage; the skipped fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token);
        return new ResponseMessage(Collections.singletonMap("error", error));
    }
}
