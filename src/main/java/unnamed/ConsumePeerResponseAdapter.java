/*
 * Protobuf codec for ConsumePeerResponse with Wire: forward and reverse encoding, size and
 * decoding. The status flag is written only when true, and the two message fields are passed to
 * their adapters; unknown fields are carried through so they survive a round trip.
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
 * Wire adapter for ConsumePeerResponse: 1 status, 2 consumer_ids_map, 3 description.
 */
public final class ConsumePeerResponseAdapter extends ProtoAdapter2 {
    public ConsumePeerResponseAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ConsumePeerResponse value = (ConsumePeerResponse) obj;
        // False is the proto default and is left out; for example, a false status writes no tag 1
        // bytes and decodes back to false.
        if (value.status) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, Boolean.valueOf(value.status));
        }
        ProducerIdToConsumerMap.ADAPTER.encodeWithTag(writer, 2, value.consumerIdsMap);
        SfuSessionDescription.ADAPTER.encodeWithTag(writer, 3, value.description);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ConsumePeerResponse value = (ConsumePeerResponse) obj;
        // Reverse writing runs back to front: unknown fields, then tags 3, 2 and 1, which gives
        // the forward byte order.
        writer.writeBytes(value.unknownFields());
        SfuSessionDescription.ADAPTER.encodeWithTag(writer, 3, value.description);
        ProducerIdToConsumerMap.ADAPTER.encodeWithTag(writer, 2, value.consumerIdsMap);
        if (value.status) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, Boolean.valueOf(value.status));
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        ConsumePeerResponse value = (ConsumePeerResponse) obj;
        int size = value.unknownFields().size();
        // Same condition as encode, so the size matches the bytes written.
        if (value.status) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(1, Boolean.valueOf(value.status));
        }
        size += ProducerIdToConsumerMap.ADAPTER.encodedSizeWithTag(2, value.consumerIdsMap);
        size += SfuSessionDescription.ADAPTER.encodedSizeWithTag(3, value.description);
        return size;
    }

    @Override
    public final ConsumePeerResponse decode(ProtoReader reader) throws IOException {
        // Defaults to false, so a missing tag 1 reads as the false the encoder left out; the map
        // and the description stay null when absent.
        boolean status = false;
        ProducerIdToConsumerMap consumerIdsMap = null;
        SfuSessionDescription description = null;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // The decoded Boolean is unboxed into the primitive.
                    status = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 2:
                    consumerIdsMap = (ProducerIdToConsumerMap) ProducerIdToConsumerMap.ADAPTER.decode(reader);
                    break;
                case 3:
                    description = (SfuSessionDescription) SfuSessionDescription.ADAPTER.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        // The token from beginMessage closes this message and returns the unknown fields that
        // readUnknownField kept.
        return new ConsumePeerResponse(status, consumerIdsMap, description, reader.endMessageAndGetUnknownFields(token));
    }
}
