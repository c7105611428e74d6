package unnamed;

public final class ChatPayloadAdapter extends ProtoAdapter2 {
    public ChatPayloadAdapter(FieldEncodingType fieldEncoding, ProtocolCallbacks protocolCallbacks, ProtoSyntax syntax, Object obj) {
        super(fieldEncoding, protocolCallbacks, syntax, obj);
    }

    @Override // unnamed.ProtoAdapter2
    public final void encode(ProtoStream writer, Object obj) {
        ChatPayload value = (ChatPayload) obj;
        UnknownFields data = value.data;
        String str = value.id;
        // Proto3 defaults are not written: an empty id or empty data is skipped, and decode
        // restores the same defaults.
        if (!Equality.areEqual(str, "")) {
            ProtoAdapter2.STRING.encodeWithTag(writer, 1, str);
        }
        if (!Equality.areEqual(data, UnknownFields.EMPTY)) {
            ProtoAdapter2.BYTES.encodeWithTag(writer, 2, data);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // unnamed.ProtoAdapter2
    public final void encodeLengthFirst(LengthFirstWriter writer, Object obj) {
        ChatPayload value = (ChatPayload) obj;
        String str = value.id;
        // Writes the same fields as encode in reverse order, unknown fields first; keep the two
        // orders mirrored.
        writer.writeBytes(value.unknownFields());
        UnknownFields data = value.data;
        if (!Equality.areEqual(data, UnknownFields.EMPTY)) {
            ProtoAdapter2.BYTES.encodeWithTagLengthFirst(writer, 2, data);
        }
        if (!Equality.areEqual(str, "")) {
            ProtoAdapter2.STRING.encodeWithTagLengthFirst(writer, 1, str);
        }
    }

    @Override // unnamed.ProtoAdapter2
    public final int encodedSize(Object obj) {
        ChatPayload value = (ChatPayload) obj;
        UnknownFields data = value.data;
        // Must apply the same skip conditions as encode so that the size matches the written
        // bytes.
        int size = value.unknownFields().size();
        String str = value.id;
        if (!Equality.areEqual(str, "")) {
            size += ProtoAdapter2.STRING.encodedSizeWithTag(1, str);
        }
        if (!Equality.areEqual(data, UnknownFields.EMPTY)) {
            return ProtoAdapter2.BYTES.encodedSizeWithTag(2, data) + size;
        }
        return size;
    }

    @Override // unnamed.ProtoAdapter2
    public final Object decode(ProtoStream reader) {
        FieldReader fieldReader = (FieldReader) reader.fieldReader;
        UnknownFields data = UnknownFields.EMPTY;
        long token = reader.beginMessage();
        String str = "";
        while (true) {
            // A repeated tag 1 or 2 overwrites the earlier value, so the last occurrence wins.
            int tag = fieldReader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        reader.readUnknownField(tag);
                    } else {
                        data = fieldReader.readBytes();
                    }
                } else {
                    str = fieldReader.readString();
                }
            } else {
                return new ChatPayload(str, data, reader.endMessage(token));
            }
        }
    }
}
