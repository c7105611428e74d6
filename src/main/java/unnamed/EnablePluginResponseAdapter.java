/*
 * Encodes and decodes an EnablePluginResponse as two proto3 string fields. The forward writer, the
 * reverse writer and the size method all skip empty fields in the same way, so their results
 * agree. Decode fills any absent field with an empty string. Tags the adapter does not know are
 * kept as unknown fields and end up after the known ones.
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
 * Wire adapter for EnablePluginResponse: 1 plugin_id, 2 enabled_by.
 */
public final class EnablePluginResponseAdapter extends ProtoAdapter2 {
    public EnablePluginResponseAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        EnablePluginResponse value = (EnablePluginResponse) obj;
        // Proto3 leaves out a field equal to its default, so an empty plugin id adds no bytes.
        if (!value.pluginId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pluginId);
        }
        if (!value.enabledBy.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enabledBy);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        EnablePluginResponse value = (EnablePluginResponse) obj;
        // The reverse writer fills its buffer from the end, so writing unknown fields first and
        // tag 2 before tag 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields());
        if (!value.enabledBy.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enabledBy);
        }
        if (!value.pluginId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pluginId);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        EnablePluginResponse value = (EnablePluginResponse) obj;
        // This must apply the same empty-field rule as encode, or the length a parent writes
        // before this message would not match the bytes.
        int size = value.unknownFields().size();
        if (!value.pluginId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pluginId);
        }
        if (!value.enabledBy.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.enabledBy);
        }
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        String pluginId = "";
        String enabledBy = "";
        long token = reader.beginMessage();
        // nextTag returns -1 once the end of this message is reached.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    pluginId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    enabledBy = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Skips the value of an unrecognised tag while recording it, so that
                    // endMessageAndGetUnknownFields can return it.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new EnablePluginResponse(pluginId, enabledBy, reader.endMessageAndGetUnknownFields(token));
    }
}
