/*
 * Wire adapter for NamedPayload messages: a string name in field 1 and an SfuSessionDescription in
 * field 2. decode reads tags until the end marker and keeps unrecognized fields as unknown-field
 * bytes. Both encode methods and encodedSize skip an empty name and a null description, so the
 * size they report matches the bytes written. The reverse writer receives fields in the opposite
 * order because it builds output from back to front.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class NamedPayloadSerializer extends ProtoAdapter2 {
    public NamedPayloadSerializer(FieldEncoding encoding, KClass type, Syntax syntax, Object defaultValue) {
        super(encoding, type, syntax, defaultValue);
    }

    @Override
    public final Object decode(ProtoReader protoStream) throws IOException {
        protoStream.getClass();
        ProtoReader fieldReader = protoStream;
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields to close
        // this same message.
        long token = protoStream.beginMessage();
        // A missing field 1 decodes to the empty string, which encode also leaves out.
        String name = "";
        Object description = null;
        while (true) {
            int tag = fieldReader.nextTag();
            if (tag == -1) {
                break;
            }
            // Tag 1 is the name and tag 2 the description. Other tags go to readUnknownField and come
            // back from endMessage as unknownFields.
            if (tag != 1) {
                if (tag != 2) {
                    protoStream.readUnknownField(tag);
                    continue;
                }
                // Field 2 is decoded as a nested message. If field 2 repeats, only the last one is
                // kept.
                description = SfuSessionDescription.ADAPTER.decode(protoStream);
                continue;
            }
            ProtoAdapter2.STRING.getClass();
            // If field 1 repeats, the last string read wins.
            name = fieldReader.readString();
        }
        ByteString unknownFields = protoStream.endMessageAndGetUnknownFields(token);
        return new NamedPayload(name, (SfuSessionDescription) description, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter protoStream, Object obj) throws IOException {
        NamedPayload payload = (NamedPayload) obj;
        protoStream.getClass();
        payload.getClass();
        String str = payload.name;
        if (!Intrinsics.areEqual(str, "")) {
            // Field 1 is written only for a non-empty name.
            ProtoAdapter2.STRING.encodeWithTag(protoStream, 1, str);
        }
        SfuSessionDescription chatDescription = payload.description;
        if (chatDescription != null) {
            SfuSessionDescription.ADAPTER.encodeWithTag(protoStream, 2, chatDescription);
        }
        // Unknown-field bytes are written after the known fields, as they were collected on
        // decode.
        protoStream.writeBytes(payload.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter protoSink, Object obj) throws IOException {
        NamedPayload payload = (NamedPayload) obj;
        protoSink.getClass();
        payload.getClass();
        String str = payload.name;
        // Fields are emitted in the reverse of the forward encode's order: unknown fields, then field 2, then
        // field 1.
        protoSink.writeBytes(payload.unknownFields());
        SfuSessionDescription chatDescription = payload.description;
        if (chatDescription != null) {
            SfuSessionDescription.ADAPTER.encodeWithTag(protoSink, 2, chatDescription);
        }
        if (!Intrinsics.areEqual(str, "")) {
            ProtoAdapter2.STRING.encodeWithTag(protoSink, 1, str);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        NamedPayload payload = (NamedPayload) obj;
        payload.getClass();
        // Size starts from the unknown-field bytes and adds each field only where encode would
        // write it.
        int d = payload.unknownFields().size();
        String str = payload.name;
        if (!Intrinsics.areEqual(str, "")) {
            d += ProtoAdapter2.STRING.encodedSizeWithTag(1, str);
        }
        SfuSessionDescription chatDescription = payload.description;
        // The description adds its tagged size only when it is non-null, just as encode writes it
        // only then.
        return chatDescription != null ? d + SfuSessionDescription.ADAPTER.encodedSizeWithTag(2, chatDescription) : d;
    }
}
