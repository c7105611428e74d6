/*
 * Reads and writes the two boolean fields of PluginsPermissionsUpdate for Wire. The fields are
 * can_close with tag 1 and can_start with tag 2. Any unknown fields of the message are written
 * back out, and decoding keeps the tags it does not know. Encoding works both forward and through
 * a ReverseProtoWriter, and encodedSize gives the byte count of the same output.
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
 * Wire adapter for PluginsPermissionsUpdate: 1 can_close, 2 can_start.
 */
public final class FieldDescriptor extends ProtoAdapter2 {
    public FieldDescriptor(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        PluginsPermissionsUpdate value = (PluginsPermissionsUpdate) obj;
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canClose);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.canStart);
        // Unknown fields go after the known ones, so a message re-encodes with its unrecognised
        // data kept.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        PluginsPermissionsUpdate value = (PluginsPermissionsUpdate) obj;
        // ReverseProtoWriter builds its output back to front, so the steps are called in reverse.
        // Unknown fields go first, then tag 2, then tag 1, which gives the same byte order as the
        // forward encode.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.canStart);
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canClose);
    }

    @Override
    public final int encodedSize(Object obj) {
        PluginsPermissionsUpdate value = (PluginsPermissionsUpdate) obj;
        // Example: both flags set and no unknown fields gives 2 + 2 = 4 bytes, each being one tag
        // byte and one value byte. A null flag adds nothing, since Wire skips null values in the
        // sizeWithTag and encodeWithTag calls.
        int size = value.unknownFields().size();
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.canClose);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.canStart);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Boolean canClose = null;
        Boolean canStart = null;
        long token = reader.beginMessage();
        // nextTag returns -1 once the message's bytes are used up.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // If a tag appears more than once, the last value read wins. A flag whose tag
                    // never appears stays null.
                    canClose = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 2:
                    canStart = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                default:
                    // Skips the field but records its bytes, so endMessageAndGetUnknownFields can
                    // return them.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new PluginsPermissionsUpdate(canClose, canStart, reader.endMessageAndGetUnknownFields(token));
    }
}
