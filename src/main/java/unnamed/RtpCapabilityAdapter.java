/*
 * Converts RtpCapability to and from protobuf with Wire, holding both repeated fields as lists of
 * raw byte strings. The forward encoder, the reverse encoder and encodedSize each cover tag 1, tag
 * 2 and the preserved unknown fields. decode gathers every occurrence of each tag in arrival order
 * and keeps any other tag as an unknown field.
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
 * Wire adapter for RtpCapability: 1 repeated codecs, 2 repeated header_extensions. No adapter in
 * the tree names their element messages, so each element is kept as its encoded bytes.
 */
public final class RtpCapabilityAdapter extends ProtoAdapter2 {
    public RtpCapabilityAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        RtpCapability value = (RtpCapability) obj;
        // Each list element becomes its own length-delimited entry under the tag; an empty list
        // writes nothing.
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.codecs);
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 2, value.headerExtensions);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        RtpCapability value = (RtpCapability) obj;
        // The reverse writer builds from the end, so unknown fields come first and tag 2 precedes
        // tag 1; this leaves codecs first in the finished bytes.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 2, value.headerExtensions);
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.codecs);
    }

    @Override
    public final int encodedSize(Object obj) {
        RtpCapability value = (RtpCapability) obj;
        // The size must count exactly what encode writes, unknown fields included, or a length
        // prefix around this message would be wrong.
        int size = value.unknownFields().size();
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(1, value.codecs);
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(2, value.headerExtensions);
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ArrayList codecs = new ArrayList();
        ArrayList headerExtensions = new ArrayList();
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // Element bytes are stored undecoded; two tag-1 entries give a list of two
                    // byte strings, in the order they arrived.
                    codecs.add(ProtoAdapter.BYTES.decode(reader));
                    break;
                case 2:
                    headerExtensions.add(ProtoAdapter.BYTES.decode(reader));
                    break;
                default:
                    // Other tags are skipped but kept, and they end up in the new message through
                    // endMessageAndGetUnknownFields.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new RtpCapability(codecs, headerExtensions, reader.endMessageAndGetUnknownFields(token));
    }
}
