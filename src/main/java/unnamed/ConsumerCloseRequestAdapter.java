/*
 * Wire codec for ConsumerCloseRequest: consumer ids repeated under tag 1, a session description
 * under tag 2 and the consuming transport id under tag 3. Encode, reverse encode and encodedSize
 * each visit the same three fields plus the unknown fields, so a change to one has to be made in
 * all three; decode rebuilds the message from the tags it reads.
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
 * Wire adapter for ConsumerCloseRequest: 1 repeated consumer_ids, 2 description, 3 consuming_transport_id.
 */
public final class ConsumerCloseRequestAdapter extends ProtoAdapter2 {
    public ConsumerCloseRequestAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ConsumerCloseRequest value = (ConsumerCloseRequest) obj;
        // Each id goes out as its own tag 1 string, in list order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.consumerIds);
        SfuSessionDescription.ADAPTER.encodeWithTag(writer, 2, value.description);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.consumingTransportId);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ConsumerCloseRequest value = (ConsumerCloseRequest) obj;
        // Written from the back, so unknown fields and tag 3 come first here and the ids come
        // last, which matches the forward byte order.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.consumingTransportId);
        SfuSessionDescription.ADAPTER.encodeWithTag(writer, 2, value.description);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.consumerIds);
    }

    @Override
    public final int encodedSize(Object obj) {
        ConsumerCloseRequest value = (ConsumerCloseRequest) obj;
        int size = value.unknownFields().size();
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.consumerIds);
        size += SfuSessionDescription.ADAPTER.encodedSizeWithTag(2, value.description);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.consumingTransportId);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Empty rather than null, so a message without ids decodes to an empty list; each tag 1
        // adds one id, so two tag 1 records give two ids.
        ArrayList consumerIds = new ArrayList();
        SfuSessionDescription description = null;
        String consumingTransportId = null;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    consumerIds.add(ProtoAdapter.STRING.decode(reader));
                    break;
                case 2:
                    description = (SfuSessionDescription) SfuSessionDescription.ADAPTER.decode(reader);
                    break;
                case 3:
                    consumingTransportId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unknown tags are kept and handed to the result at the end, so re-encoding
                    // writes them back.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new ConsumerCloseRequest(consumerIds, description, consumingTransportId, reader.endMessageAndGetUnknownFields(token));
    }
}
