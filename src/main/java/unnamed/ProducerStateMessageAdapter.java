/*
 * Converts ProducerState messages to and from protobuf bytes with Wire, as tags 1 to 6 plus any
 * unknown fields. The forward encode, the reverse encode and encodedSize apply the same presence
 * rules, so the computed size matches the bytes written. id is left out when empty, and paused and
 * screenShare are left out when false. label, kind and mediaTag are handed to their adapters
 * without a check. decode starts from the same defaults and keeps tags it does not know, so they
 * survive a decode-then-encode round trip.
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
 * Wire adapter for ProducerState: 1 id, 2 label, 3 kind, 4 paused, 5 screen_share, 6 media_tag.
 */
public final class ProducerStateMessageAdapter extends ProtoAdapter2 {
    public ProducerStateMessageAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ProducerState value = (ProducerState) obj;
        // An empty id is the proto3 default and is skipped; decode starts id at the same empty
        // string, so it comes back unchanged.
        if (!value.id.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label);
        ProducerKind.ADAPTER.encodeWithTag(writer, 3, value.kind);
        // Only true is written: when paused is false nothing goes out, and decode's false default
        // restores it.
        if (value.paused) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, Boolean.valueOf(value.paused));
        }
        if (value.screenShare) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, Boolean.valueOf(value.screenShare));
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mediaTag);
        // Unknown fields kept from decoding are appended after the known fields.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ProducerState value = (ProducerState) obj;
        // ReverseProtoWriter builds the message from its end backwards, so the steps run opposite
        // to the forward encode, unknown fields first and tag 1 last, to give the same byte order.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mediaTag);
        if (value.screenShare) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, Boolean.valueOf(value.screenShare));
        }
        if (value.paused) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, Boolean.valueOf(value.paused));
        }
        ProducerKind.ADAPTER.encodeWithTag(writer, 3, value.kind);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label);
        if (!value.id.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        ProducerState value = (ProducerState) obj;
        // Starts from the unknown bytes' length and adds each field under the same conditions as
        // encode; e.g. id "ab" adds 4 bytes: one key byte, one length byte and two characters.
        int size = value.unknownFields().size();
        if (!value.id.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
        }
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label);
        size += ProducerKind.ADAPTER.encodedSizeWithTag(3, value.kind);
        if (value.paused) {
            // A true bool under tag 4 costs 2 bytes, the key and the value.
            size += ProtoAdapter.BOOL.encodedSizeWithTag(4, Boolean.valueOf(value.paused));
        }
        if (value.screenShare) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(5, Boolean.valueOf(value.screenShare));
        }
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.mediaTag);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        String id = "";
        // label, kind and mediaTag start as null, so a message without them yields null fields
        // rather than empty ones.
        String label = null;
        ProducerKind kind = null;
        boolean paused = false;
        boolean screenShare = false;
        String mediaTag = null;
        long token = reader.beginMessage();
        // A tag seen twice overwrites the earlier value, so the last occurrence wins.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    id = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    label = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    try {
                        kind = (ProducerKind) ProducerKind.ADAPTER.decode(reader);
                    } catch (UnknownEnumTagException e) {
                        // An unknown value is kept as a varint unknown field.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.tag));
                    }
                    break;
                case 4:
                    paused = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 5:
                    screenShare = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 6:
                    mediaTag = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Any other tag is read past and stored; it comes back from
                    // endMessageAndGetUnknownFields and is written again on encode.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new ProducerState(id, label, kind, paused, screenShare, mediaTag, reader.endMessageAndGetUnknownFields(token));
    }
}
