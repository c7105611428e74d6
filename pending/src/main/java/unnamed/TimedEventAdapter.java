package unnamed;

import java.time.Instant;
import java.util.ArrayList;

/**
 * Field numbers are 1 id, 2 label, 3 timestamp, 4 number, 5 components (repeated), 6 detail.
 */
public final class TimedEventAdapter extends ProtoAdapter2 {
    public TimedEventAdapter(EncodingKind fieldEncoding, ProtocolCallbacks protocolCallbacks, SyntaxLevel syntax, Object obj) {
        super(fieldEncoding, protocolCallbacks, syntax, obj);
    }

    @Override
    public final Object read(ProtoStream reader) {
        FieldReader fieldReader = (FieldReader) reader.input;
        ArrayList components = new ArrayList();
        long token = reader.beginMessage();
        // Starting values equal the values write omits, so a field left out on write reads back
        // the same.
        String messageJson = "";
        String str = "";
        String str2 = null;
        Object timestamp = null;
        long j = 0;
        while (true) {
            int tag = fieldReader.nextTag();
            // -1 ends the message; endMessage returns the unknown fields gathered.
            if (tag == -1) {
                UnknownFields unknownFields = reader.endMessage(token);
                return new EventData(messageJson, str, (Instant) timestamp, j, components, str2, unknownFields);
            }
            if (tag != 1) {
                if (tag != 2) {
                    if (tag != 3) {
                        if (tag != 4) {
                            if (tag != 5) {
                                if (tag != 6) {
                                    // Unrecognised tags go to skipField so the fields after them
                                    // still decode.
                                    reader.skipField(tag);
                                } else {
                                    str2 = fieldReader.readString();
                                }
                            } else {
                                // Each occurrence of tag 5 appends one element.
                                components.add(EventComponent.ADAPTER.read(reader));
                            }
                        } else {
                            j = ((Number) ProtoAdapter2.INT64.read(reader)).longValue();
                        }
                    } else {
                        ProtoAdapter2 protoAdapter2 = ProtoAdapter2.INSTANT;
                        timestamp = protoAdapter2.read(reader);
                    }
                } else {
                    str = fieldReader.readString();
                }
            } else {
                messageJson = fieldReader.readString();
            }
        }
    }

    @Override
    public final void write(ProtoStream writer, Object obj) {
        EventData value = (EventData) obj;
        String str = value.label;
        String str2 = value.id;
        // Empty strings and a zero number are not written. Timestamp, components and detail always
        // go to their adapters.
        if (!Equality.areEqual(str2, "")) {
            ValueAdapter valueAdapter = ProtoAdapter2.STRING;
            valueAdapter.writeTagged(writer, 1, str2);
        }
        if (!Equality.areEqual(str, "")) {
            ValueAdapter valueAdapter2 = ProtoAdapter2.STRING;
            valueAdapter2.writeTagged(writer, 2, str);
        }
        ProtoAdapter2 protoAdapter2 = ProtoAdapter2.INSTANT;
        Instant instant = value.timestamp;
        protoAdapter2.writeTagged(writer, 3, instant);
        long j = value.number;
        if (j != 0) {
            ProtoAdapter2.INT64.writeTagged(writer, 4, Long.valueOf(j));
        }
        EventComponent.ADAPTER.repeated().writeTagged(writer, 5, value.components);
        ValueAdapter valueAdapter3 = ProtoAdapter2.STRING;
        valueAdapter3.writeTagged(writer, 6, value.detail);
        writer.writeUnknownFields(value.unknownFields());
    }

    @Override
    public final void writeTo(ReverseWriter writer, Object obj) {
        EventData value = (EventData) obj;
        String str = value.id;
        String str2 = value.label;
        writer.writeUnknownFields(value.unknownFields());
        ValueAdapter valueAdapter = ProtoAdapter2.STRING;
        valueAdapter.writeTaggedReversed(writer, 6, value.detail);
        EventComponent.ADAPTER.repeated().writeTaggedReversed(writer, 5, value.components);
        long j = value.number;
        if (j != 0) {
            ProtoAdapter2.INT64.writeTaggedReversed(writer, 4, Long.valueOf(j));
        }
        ProtoAdapter2.INSTANT.writeTaggedReversed(writer, 3, value.timestamp);
        if (!Equality.areEqual(str2, "")) {
            ValueAdapter valueAdapter2 = ProtoAdapter2.STRING;
            valueAdapter2.writeTaggedReversed(writer, 2, str2);
        }
        if (!Equality.areEqual(str, "")) {
            ValueAdapter valueAdapter3 = ProtoAdapter2.STRING;
            valueAdapter3.writeTaggedReversed(writer, 1, str);
        }
    }

    @Override
    public final int getSerializedSize(Object obj) {
        EventData value = (EventData) obj;
        int d = value.unknownFields().size();
        String str = value.label;
        String str2 = value.id;
        if (!Equality.areEqual(str2, "")) {
            ValueAdapter valueAdapter = ProtoAdapter2.STRING;
            d += valueAdapter.taggedSize(1, str2);
        }
        if (!Equality.areEqual(str, "")) {
            ValueAdapter valueAdapter2 = ProtoAdapter2.STRING;
            d += valueAdapter2.taggedSize(2, str);
        }
        int k = ProtoAdapter2.INSTANT.taggedSize(3, value.timestamp) + d;
        long j = value.number;
        if (j != 0) {
            k += ProtoAdapter2.INT64.taggedSize(4, Long.valueOf(j));
        }
        int k2 = EventComponent.ADAPTER.repeated().taggedSize(5, value.components) + k;
        ValueAdapter valueAdapter3 = ProtoAdapter2.STRING;
        return valueAdapter3.taggedSize(6, value.detail) + k2;
    }
}
