/*
 * Wire codec for ConsumePeersRequest: a list of ConsumePeerRequest messages under tag 1 and the
 * consuming transport id under tag 2. Each request is written as its own tag 1 entry through the
 * request's adapter, and decoding collects them in the order they arrive.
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
 * Wire adapter for ConsumePeersRequest: 1 repeated requests, 2 consuming_transport_id.
 */
public final class ConsumePeersRequestAdapter extends ProtoAdapter2 {
    public ConsumePeersRequestAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ConsumePeersRequest value = (ConsumePeersRequest) obj;
        // asRepeated writes one tag 1 record per list element, in list order.
        ConsumePeerRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.consumingTransportId);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ConsumePeersRequest value = (ConsumePeersRequest) obj;
        // Reverse order, unknown fields first, so the final bytes match the forward encode.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.consumingTransportId);
        ConsumePeerRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests);
    }

    @Override
    public final int encodedSize(Object obj) {
        ConsumePeersRequest value = (ConsumePeersRequest) obj;
        int size = value.unknownFields().size();
        size += ConsumePeerRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.requests);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.consumingTransportId);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Starts empty rather than null, so a message with no requests decodes to an empty list.
        ArrayList requests = new ArrayList();
        String consumingTransportId = null;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // Each tag 1 record is one request and is appended, so the list keeps wire
                    // order; for example, three records give a list of three.
                    requests.add(ConsumePeerRequest.ADAPTER.decode(reader));
                    break;
                case 2:
                    consumingTransportId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        // The unknown fields gathered in the loop are attached to the result.
        return new ConsumePeersRequest(requests, consumingTransportId, reader.endMessageAndGetUnknownFields(token));
    }
}
