/*
 * Encodes and decodes ProducerIdToConsumerMap, whose string-to-string map travels in field 1
 * through Wire's map adapter, followed by any unknown fields kept from decoding. The forward
 * writer, the reverse writer and encodedSize must produce and count the same bytes.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.reflect.KClass;

/**
 * Wire adapter for ProducerIdToConsumerMap: tag 1 is the map from producer id to consumer id, one
 * entry per occurrence.
 */
public final class ProducerIdToConsumerMapAdapter extends ProtoAdapter2 {
    private static final ProtoAdapter MAP_ADAPTER = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProducerIdToConsumerMapAdapter(KClass type) {
        super(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ProducerIdToConsumerMap value = (ProducerIdToConsumerMap) obj;
        MAP_ADAPTER.encodeWithTag(writer, 1, value.map);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ProducerIdToConsumerMap value = (ProducerIdToConsumerMap) obj;
        // ReverseProtoWriter builds the output from the end backwards, so unknown fields are
        // written first here in order to land after the map, as they do in the forward encode.
        writer.writeBytes(value.unknownFields());
        MAP_ADAPTER.encodeWithTag(writer, 1, value.map);
    }

    @Override
    public final int encodedSize(Object obj) {
        ProducerIdToConsumerMap value = (ProducerIdToConsumerMap) obj;
        int size = value.unknownFields().size();
        size += MAP_ADAPTER.encodedSizeWithTag(1, value.map);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkedHashMap map = new LinkedHashMap();
        // The token from beginMessage is handed to endMessageAndGetUnknownFields, which returns
        // the fields that readUnknownField kept in between.
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // putAll merges each record into one LinkedHashMap, so ids keep first-seen
                    // order and a producer id seen twice keeps the later consumer id.
                    map.putAll((Map) MAP_ADAPTER.decode(reader));
                    break;
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new ProducerIdToConsumerMap(map, reader.endMessageAndGetUnknownFields(token));
    }
}
