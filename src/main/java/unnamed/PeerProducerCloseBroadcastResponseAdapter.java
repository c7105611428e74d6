/*
 * Encodes and decodes the producer-close broadcast by hand as a Wire adapter. The participant id
 * goes out as tag 1 and is left out when empty. The producer state goes out as tag 2 through
 * ProducerState's own adapter. Any unknown fields pass through unchanged. encodedSize applies the
 * same empty-id rule as both encode methods, so the computed length matches the bytes written.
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
 * Wire adapter for PeerProducerCloseBroadcastResponse: 1 participant_id, 2 producer_state.
 */
public final class PeerProducerCloseBroadcastResponseAdapter extends ProtoAdapter2 {
    public PeerProducerCloseBroadcastResponseAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        PeerProducerCloseBroadcastResponse value = (PeerProducerCloseBroadcastResponse) obj;
        if (!value.participantId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.participantId);
        }
        // A null producer state writes nothing, since Wire's encodeWithTag skips null values.
        ProducerState.ADAPTER.encodeWithTag(writer, 2, value.producerState);
        writer.writeBytes(value.unknownFields());
    }

    /**
     * ReverseProtoWriter builds its output from the end backwards, so these steps run in the
     * reverse of the forward encode (unknown fields, then tag 2, then tag 1) to give the same
     * final byte order.
     */
    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        PeerProducerCloseBroadcastResponse value = (PeerProducerCloseBroadcastResponse) obj;
        writer.writeBytes(value.unknownFields());
        ProducerState.ADAPTER.encodeWithTag(writer, 2, value.producerState);
        if (!value.participantId.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.participantId);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        PeerProducerCloseBroadcastResponse value = (PeerProducerCloseBroadcastResponse) obj;
        int size = value.unknownFields().size();
        if (!value.participantId.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.participantId);
        }
        size += ProducerState.ADAPTER.encodedSizeWithTag(2, value.producerState);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // An absent tag 1 leaves the id as the empty string, which the encoders then omit again,
        // and an absent tag 2 leaves the state null. If a tag repeats, the last value read wins.
        String participantId = "";
        ProducerState producerState = null;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    participantId = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    producerState = (ProducerState) ProducerState.ADAPTER.decode(reader);
                    break;
                default:
                    // Unrecognised tags are buffered by the reader and returned by
                    // endMessageAndGetUnknownFields, so they survive a decode and re-encode.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new PeerProducerCloseBroadcastResponse(participantId, producerState, reader.endMessageAndGetUnknownFields(token));
    }
}
