/*
 * Encodes a ConsumePeerRequest in protobuf with Wire, both forward and in reverse, sizes it, and
 * reads it back field by field. Only the producing peer id is left out, and only when it holds the
 * empty string; the other five fields are handed to their adapters whatever their value. Fields
 * the reader does not know are kept and written back after the known ones, so a decode followed by
 * an encode keeps them.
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
 * Wire adapter for ConsumePeerRequest: tags 1 to 6 in the order of its fields.
 */
public final class ConsumePeerRequestAdapter extends ProtoAdapter2 {
    public ConsumePeerRequestAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ConsumePeerRequest value = (ConsumePeerRequest) obj;
        // An empty id writes nothing and costs no bytes; the decoder turns it back into "".
        if (!value.producingPeerId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.producingPeerId);
        }
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.paused);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.producerId);
        CodecPreference.ADAPTER.encodeWithTag(writer, 4, value.preferredCodec);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.producingTransportId);
        SimulcastSettings.ADAPTER.encodeWithTag(writer, 6, value.simulcast);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ConsumePeerRequest value = (ConsumePeerRequest) obj;
        // The reverse writer fills its buffer from the back, so unknown fields come first here and
        // tags run from 6 down to 1; the bytes end up in the same order as the forward encode.
        writer.writeBytes(value.unknownFields());
        SimulcastSettings.ADAPTER.encodeWithTag(writer, 6, value.simulcast);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.producingTransportId);
        CodecPreference.ADAPTER.encodeWithTag(writer, 4, value.preferredCodec);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.producerId);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.paused);
        if (!value.producingPeerId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.producingPeerId);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        ConsumePeerRequest value = (ConsumePeerRequest) obj;
        int size = value.unknownFields().size();
        // Repeats the encoder's empty check, or the size would count bytes for tag 1 that encode
        // never writes.
        if (!value.producingPeerId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.producingPeerId);
        }
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.paused);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.producerId);
        size += CodecPreference.ADAPTER.encodedSizeWithTag(4, value.preferredCodec);
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.producingTransportId);
        size += SimulcastSettings.ADAPTER.encodedSizeWithTag(6, value.simulcast);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Starts at "" rather than null, so a message without tag 1 decodes to the same empty id
        // the encoder left out; the other fields stay null when absent.
        String producingPeerId = "";
        Boolean paused = null;
        String producerId = null;
        CodecPreference preferredCodec = null;
        String producingTransportId = null;
        SimulcastSettings simulcast = null;
        long token = reader.beginMessage();
        // nextTag gives -1 at the end of the message; a tag seen twice keeps its last value.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    producingPeerId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    paused = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 3:
                    producerId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    preferredCodec = (CodecPreference) CodecPreference.ADAPTER.decode(reader);
                    break;
                case 5:
                    producingTransportId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    simulcast = (SimulcastSettings) SimulcastSettings.ADAPTER.decode(reader);
                    break;
                default:
                    // Unknown tags are buffered and come back from endMessageAndGetUnknownFields
                    // below.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new ConsumePeerRequest(producingPeerId, paused, producerId, preferredCodec, producingTransportId, simulcast, reader.endMessageAndGetUnknownFields(token));
    }
}
