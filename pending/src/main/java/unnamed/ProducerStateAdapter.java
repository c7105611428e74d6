/*
 * Reads and writes the ProducerState protobuf message, which has two optional RtpCapability
 * fields: tag 1 holds the primary capability and tag 2 the secondary. decode walks the tags until
 * the reader reports the end, then builds the state together with the unknown fields gathered
 * since its begin token. The forward encoder writes tag 1, then tag 2, then the unknown fields.
 * The reverse encoder emits the same pieces in the opposite order, so both encoders produce the
 * same layout. encodedSize adds up the same pieces, so a field change must touch all three methods
 * together.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;

public final class ProducerStateAdapter extends ProtoAdapter2 {
    public ProducerStateAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override // unnamed.xo1
    public final Object decode(ProtoReader reader) throws IOException {
        // The token marks where this message starts, and reader.y(token) uses it at the end to
        // collect unknown fields, so it must be taken before the first nextTag call.
        long token = reader.s();
        Object primary = null;
        Object secondary = null;
        while (true) {
            int tag = reader.nextTag();
            // A tag of -1 ends the message; a capability whose tag never appeared stays null in
            // the result.
            if (tag == -1) {
                return new ProducerState((RtpCapability) primary, (RtpCapability) secondary, reader.y(token));
            }
            // If tag 1 appears more than once, each later value overwrites the earlier one, so the
            // last one wins.
            if (tag == 1) {
                primary = RtpCapability.ADAPTER.c(reader);
            } else if (tag != 2) {
                // Every tag other than 1 and 2 goes to reader.H; it does not end the loop and does
                // not touch either capability.
                reader.H(tag);
            } else {
                secondary = RtpCapability.ADAPTER.c(reader);
            }
        }
    }

    @Override // unnamed.xo1
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ProducerState state = (ProducerState) obj;
        RtpCapability rtpCapability = state.primaryCapability;
        // A null capability writes nothing, so decoding the output yields null again for it.
        if (rtpCapability != null) {
            RtpCapability.ADAPTER.h(writer, 1, rtpCapability);
        }
        RtpCapability rtpCapability2 = state.secondaryCapability;
        if (rtpCapability2 != null) {
            RtpCapability.ADAPTER.h(writer, 2, rtpCapability2);
        }
        writer.L(state.unknownFields());
    }

    @Override // unnamed.xo1
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ProducerState state = (ProducerState) obj;
        // Reverse writer: fields are emitted last to first
        writer.g(state.unknownFields());
        // Secondary goes before primary here; written from the end, the bytes read tag 1, tag 2,
        // then unknown fields, matching the forward encoder.
        RtpCapability rtpCapability = state.secondaryCapability;
        if (rtpCapability != null) {
            RtpCapability.ADAPTER.i(writer, 2, rtpCapability);
        }
        RtpCapability rtpCapability2 = state.primaryCapability;
        if (rtpCapability2 != null) {
            RtpCapability.ADAPTER.i(writer, 1, rtpCapability2);
        }
    }

    @Override // unnamed.xo1
    public final int encodedSize(Object obj) {
        ProducerState state = (ProducerState) obj;
        // The total starts from the unknown-field byte count, and each present capability adds its
        // tagged size from k; with both capabilities null and no unknown fields, the size is 0.
        int size = state.unknownFields().size();
        RtpCapability rtpCapability = state.primaryCapability;
        if (rtpCapability != null) {
            size += RtpCapability.ADAPTER.k(1, rtpCapability);
        }
        RtpCapability rtpCapability2 = state.secondaryCapability;
        return rtpCapability2 != null ? RtpCapability.ADAPTER.k(2, rtpCapability2) + size : size;
    }
}
