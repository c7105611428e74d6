package unnamed;

public final class NamedPayloadSerializer extends FieldAdapter {
    public NamedPayloadSerializer(EncodingKind encoding, TypeRef type, ProtoSyntax syntax, Object defaultValue) {
        super(encoding, type, syntax, defaultValue);
    }

    @Override
    public final Object read(ProtoStream protoStream) {
        protoStream.getClass();
        FieldReader fieldReader = (FieldReader) protoStream.reader;
        long token = protoStream.beginMessage();
        // A missing field 1 decodes to the empty string, which writeTo also leaves out.
        String name = "";
        Object description = null;
        while (true) {
            int tag = fieldReader.nextTag();
            if (tag == -1) {
                break;
            }
            // Tag 1 is the name and tag 2 the description. Other tags go to readUnknown and come
            // back from endMessage as unknownFields.
            if (tag != 1) {
                if (tag != 2) {
                    protoStream.readUnknown(tag);
                    continue;
                }
                // If field 2 repeats, only the last description is kept.
                description = ChatDescription.ADAPTER.read(protoStream);
                continue;
            }
            FieldAdapter.STRING.getClass();
            name = fieldReader.readString();
        }
        ByteBlock unknownFields = protoStream.endMessage(token);
        return new NamedPayload(name, (ChatDescription) description, unknownFields);
    }

    @Override
    public final void writeTo(ProtoStream protoStream, Object obj) {
        NamedPayload payload = (NamedPayload) obj;
        protoStream.getClass();
        payload.getClass();
        String str = payload.name;
        // The empty name is the default and is not written, so it round-trips as absent.
        if (!CommonUtils.areEqual(str, "")) {
            FieldAdapter.STRING.writeWithTag(protoStream, 1, str);
        }
        ChatDescription chatDescription = payload.description;
        if (chatDescription != null) {
            ChatDescription.ADAPTER.writeWithTag(protoStream, 2, chatDescription);
        }
        protoStream.writeUnknownFields(payload.unknownFields());
    }

    @Override
    public final void writeReversed(ProtoSink protoSink, Object obj) {
        NamedPayload payload = (NamedPayload) obj;
        protoSink.getClass();
        payload.getClass();
        String str = payload.name;
        // Fields are emitted in the reverse of writeTo's order: unknown fields, then field 2, then
        // field 1.
        protoSink.writeUnknownFields(payload.unknownFields());
        ChatDescription chatDescription = payload.description;
        if (chatDescription != null) {
            ChatDescription.ADAPTER.writeReversedWithTag(protoSink, 2, chatDescription);
        }
        if (!CommonUtils.areEqual(str, "")) {
            FieldAdapter.STRING.writeReversedWithTag(protoSink, 1, str);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        NamedPayload payload = (NamedPayload) obj;
        payload.getClass();
        // Size starts from the unknown-field bytes and adds each field only where writeTo would
        // write it.
        int d = payload.unknownFields().size();
        String str = payload.name;
        if (!CommonUtils.areEqual(str, "")) {
            d += FieldAdapter.STRING.encodedSizeWithTag(1, str);
        }
        ChatDescription chatDescription = payload.description;
        return chatDescription != null ? d + ChatDescription.ADAPTER.encodedSizeWithTag(2, chatDescription) : d;
    }
}
