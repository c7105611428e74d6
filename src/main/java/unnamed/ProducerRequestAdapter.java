/*
 * Converts ProducerCreateRequest to and from proto3 bytes with eight known tags and keeps
 * unrecognised tags as unknown fields. kind, paused, screenShare and msid follow proto3 defaults:
 * they are left out when empty or false and decode back to those defaults. description, appData,
 * mimeType and producingTransportId have no such check and decode to null when absent. The forward
 * encoder, the reverse encoder and encodedSize apply the same conditions and must change together,
 * or the length prefix of an enclosing message goes wrong.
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
 * Wire adapter for ProducerCreateRequest: tags 1 to 8 in the order of its fields.
 */
public final class ProducerRequestAdapter extends ProtoAdapter2 {
    public ProducerRequestAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ProducerCreateRequest value = (ProducerCreateRequest) obj;
        // An empty kind writes nothing; decode then restores the empty string, so the value
        // survives the round trip.
        if (!value.kind.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind);
        }
        if (value.paused) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, Boolean.valueOf(value.paused));
        }
        if (value.screenShare) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, Boolean.valueOf(value.screenShare));
        }
        // A null description writes nothing, because Wire's encodeWithTag skips null values.
        SfuSessionDescription.ADAPTER.encodeWithTag(writer, 4, value.description);
        if (!value.msid.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.msid);
        }
        // These three are written whenever they are non-null, even when empty. An empty appData is
        // sent as a zero-length tag 6 and decodes as the empty string, while a null one is omitted
        // and decodes as null.
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.appData);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mimeType);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.producingTransportId);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ProducerCreateRequest value = (ProducerCreateRequest) obj;
        // ReverseProtoWriter fills its buffer from the end, so the unknown fields come first and
        // the tags run from 8 down to 1 to yield the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.producingTransportId);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mimeType);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.appData);
        if (!value.msid.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.msid);
        }
        SfuSessionDescription.ADAPTER.encodeWithTag(writer, 4, value.description);
        if (value.screenShare) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, Boolean.valueOf(value.screenShare));
        }
        if (value.paused) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, Boolean.valueOf(value.paused));
        }
        if (!value.kind.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        ProducerCreateRequest value = (ProducerCreateRequest) obj;
        // Example: kind "video" with paused true, screenShare false, msid empty and the other
        // fields null counts only tag 1 and tag 2, matching what encode writes.
        int size = value.unknownFields().size();
        if (!value.kind.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.kind);
        }
        if (value.paused) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, Boolean.valueOf(value.paused));
        }
        if (value.screenShare) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, Boolean.valueOf(value.screenShare));
        }
        size += SfuSessionDescription.ADAPTER.encodedSizeWithTag(4, value.description);
        if (!value.msid.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.msid);
        }
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.appData);
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.mimeType);
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.producingTransportId);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        String kind = "";
        boolean paused = false;
        boolean screenShare = false;
        SfuSessionDescription description = null;
        String msid = "";
        String appData = null;
        String mimeType = null;
        String producingTransportId = null;
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message; a tag seen twice keeps the later value,
        // and readUnknownField keeps any other tag.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    kind = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    paused = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 3:
                    screenShare = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 4:
                    description = (SfuSessionDescription) SfuSessionDescription.ADAPTER.decode(reader);
                    break;
                case 5:
                    msid = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    appData = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 7:
                    mimeType = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    producingTransportId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        // Arguments follow the constructor's order, ending with the unknown fields collected since
        // beginMessage.
        return new ProducerCreateRequest(kind, paused, screenShare, description, msid, appData, mimeType, producingTransportId, reader.endMessageAndGetUnknownFields(token));
    }
}
