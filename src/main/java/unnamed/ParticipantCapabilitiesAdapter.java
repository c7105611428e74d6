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
 * Wire adapter for ParticipantCapabilities: every field is kept as an unknown field.
 */
public final class ParticipantCapabilitiesAdapter extends ProtoAdapter2 {
    public ParticipantCapabilitiesAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ParticipantCapabilities value = (ParticipantCapabilities) obj;
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        ParticipantCapabilities value = (ParticipantCapabilities) obj;
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ParticipantCapabilities value = (ParticipantCapabilities) obj;
        int size = value.unknownFields().size();
        return size;
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
        return new ParticipantCapabilities(reader.endMessageAndGetUnknownFields(token));
    }
}
