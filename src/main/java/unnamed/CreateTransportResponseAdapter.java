/*
 * Converts CreateTransportResponse to and from protobuf bytes through Wire. The forward encode,
 * the reverse encode and encodedSize must agree field for field, so a change to one field's
 * handling has to be made in all three and in decode. The forward writer emits tags 1 to 4 and
 * then the unknown fields. The reverse writer emits the same pieces in the opposite order. Decode
 * starts from defaults and keeps unrecognised tags so they survive a round trip.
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
import kotlin.reflect.KClass;

/**
 * Wire adapter for CreateTransportResponse: 1 transport_id, 2 description, 3 transcription_enabled,
 * 4 repeated producer_ids.
 */
public final class CreateTransportResponseAdapter extends ProtoAdapter2 {
    public CreateTransportResponseAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        CreateTransportResponse value = (CreateTransportResponse) obj;
        // An empty transport id is the proto3 default and is left off the wire. decode then
        // restores it as "".
        if (!value.transportId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.transportId);
        }
        SfuSessionDescription.ADAPTER.encodeWithTag(writer, 2, value.description);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.transcriptionEnabled);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.producerIds);
        // Unknown fields kept from decoding go last, so a message passed through unchanged keeps
        // its extra fields.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        CreateTransportResponse value = (CreateTransportResponse) obj;
        // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first and
        // tag 1 last gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.producerIds);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.transcriptionEnabled);
        SfuSessionDescription.ADAPTER.encodeWithTag(writer, 2, value.description);
        if (!value.transportId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.transportId);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        CreateTransportResponse value = (CreateTransportResponse) obj;
        // The size must count exactly what encode writes, including the skipped empty transport
        // id, or the length prefix of an enclosing message would be wrong.
        int size = value.unknownFields().size();
        if (!value.transportId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.transportId);
        }
        size += SfuSessionDescription.ADAPTER.encodedSizeWithTag(2, value.description);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.transcriptionEnabled);
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.producerIds);
        return size;
    }

    @Override
    public final CreateTransportResponse decode(ProtoReader reader) throws IOException {
        String transportId = "";
        SfuSessionDescription description = null;
        Boolean transcriptionEnabled = null;
        // Each tag-4 entry adds one element, so repeated ids accumulate in arrival order. For a
        // repeated tag 1, 2 or 3, the last value read wins.
        ArrayList producerIds = new ArrayList();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes, which ends the loop.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    transportId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    description = (SfuSessionDescription) SfuSessionDescription.ADAPTER.decode(reader);
                    break;
                case 3:
                    transcriptionEnabled = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 4:
                    producerIds.add(ProtoAdapter.STRING.decode(reader));
                    break;
                default:
                    // Unrecognised tags are buffered rather than dropped.
                    // endMessageAndGetUnknownFields hands them to the new message.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new CreateTransportResponse(transportId, description, transcriptionEnabled, producerIds, reader.endMessageAndGetUnknownFields(token));
    }
}
