package unnamed;

import java.util.ArrayList;

/**
 * Adapter for GetConnectedRoomsDumpResponse. Tag 1 holds parentMeeting and tag 2 holds repeated
 * meetings, both ConnectedMeeting messages.
 */
public final class ListMessageAdapter extends ProtoAdapter2 {
    @Override
    public final Object decode(ProtoStream reader) {
        ArrayList meetings = new ArrayList();
        long token = reader.beginMessage();
        Object parentMeeting = null;
        while (true) {
            int tag = ((FieldReader)reader.fieldReader).nextTag();
            if (tag == -1) {
                break;
            }

            // A second tag 1 replaces the earlier meeting, tag 2 appends, and other tags are
            // skipped. parentMeeting stays null when tag 1 never appears.
            if (tag != 1) {
                if (tag != 2) {
                    reader.skipField(tag);
                } else {
                    meetings.add(ConnectedMeeting.ADAPTER.decode(reader));
                }
            } else {
                parentMeeting = ConnectedMeeting.ADAPTER.decode(reader);
            }
        }

        UnknownFields unknownFields = reader.endMessage(token);
        return new GetConnectedRoomsDumpResponse((ConnectedMeeting)parentMeeting, meetings, unknownFields);
    }

    @Override
    public final void encode(ProtoStream writer, Object value) {
        GetConnectedRoomsDumpResponse response = (GetConnectedRoomsDumpResponse)value;
        ProtoAdapter2 adapter = ConnectedMeeting.ADAPTER;
        // Neither field has a default check, so parentMeeting is passed on even when null.
        adapter.encodeWithTag(writer, 1, response.parentMeeting);
        adapter.repeated().encodeWithTag(writer, 2, response.meetings);
        writer.writeUnknownFields(response.getUnknownFields());
    }

    @Override
    public final void encodeReverse(ReverseWriter writer, Object value) {
        GetConnectedRoomsDumpResponse value1 = (GetConnectedRoomsDumpResponse)value;
        // Unknown fields first, then tag 2 and tag 1. This is the exact reverse of encode's order.
        writer.writeUnknownFields(value1.getUnknownFields());
        int tag = 2;
        ProtoAdapter2 adapter = ConnectedMeeting.ADAPTER;
        adapter.repeated().encodeReverseWithTag(writer, tag, value1.meetings);
        int parentTag = 1;
        adapter.encodeReverseWithTag(writer, parentTag, value1.parentMeeting);
    }

    @Override
    public final int encodedSize(Object value) {
        GetConnectedRoomsDumpResponse value1 = (GetConnectedRoomsDumpResponse)value;
        // The size must cover exactly what encode writes: unknown fields plus tags 1 and 2.
        int size = value1.getUnknownFields().getSerializedSize();
        int field0 = 1;
        ProtoAdapter2 adapter0 = ConnectedMeeting.ADAPTER;
        size += adapter0.encodedSizeWithTag(field0, value1.parentMeeting);
        int field1 = 2;
        ProtoAdapter2 adapter1 = adapter0.repeated();
        return size + adapter1.encodedSizeWithTag(field1, value1.meetings);
    }

    public ListMessageAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, syntax, identity);
    }
}
