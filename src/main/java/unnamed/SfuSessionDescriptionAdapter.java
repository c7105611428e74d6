/*
 * Converts SfuSessionDescription values to and from protobuf wire bytes for the Wire runtime. Both
 * encode methods produce the same byte order: tags 1, 2 and 3, then any unknown fields.
 * encodedSize applies the same skip rules, so a length prefix computed from it matches what is
 * written. Decoding starts each field at its proto3 default and keeps unrecognized tags, so they
 * are written back unchanged.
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
 * Wire adapter for SfuSessionDescription: 1 target, 2 type, 3 sdp.
 */
public final class SfuSessionDescriptionAdapter extends ProtoAdapter2 {
    public SfuSessionDescriptionAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        SfuSessionDescription value = (SfuSessionDescription) obj;
        // target has no empty check. Wire's encodeWithTag writes nothing for a null value, so an
        // absent or unknown target is simply omitted.
        TransportRole.ADAPTER.encodeWithTag(writer, 1, value.target);
        // Empty strings are the proto3 default and are left out. For type "answer" and sdp "",
        // only tags 1 and 2 are written, and decoding restores sdp as "" from its default.
        if (!value.type.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
        }
        if (!value.sdp.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sdp);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        SfuSessionDescription value = (SfuSessionDescription) obj;
        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse, unknown
        // fields first. This yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields());
        if (!value.sdp.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sdp);
        }
        if (!value.type.equals("")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
        }
        TransportRole.ADAPTER.encodeWithTag(writer, 1, value.target);
    }

    @Override
    public final int encodedSize(Object obj) {
        SfuSessionDescription value = (SfuSessionDescription) obj;
        // Each condition here must match encode exactly, or the size reported for a nested
        // description would disagree with the bytes written.
        int size = value.unknownFields().size();
        size += TransportRole.ADAPTER.encodedSizeWithTag(1, value.target);
        if (!value.type.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type);
        }
        if (!value.sdp.equals("")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sdp);
        }
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        TransportRole target = null;
        String type = "";
        String sdp = "";
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields to collect
        // the unknown fields read within this message. If a tag appears twice, the later value
        // overwrites the earlier one.
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    try {
                        target = (TransportRole) TransportRole.ADAPTER.decode(reader);
                    } catch (UnknownEnumTagException e) {
                        // An unknown value is kept as a varint unknown field.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.tag));
                    }
                    break;
                case 2:
                    type = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    sdp = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new SfuSessionDescription(target, type, sdp, reader.endMessageAndGetUnknownFields(token));
    }
}
