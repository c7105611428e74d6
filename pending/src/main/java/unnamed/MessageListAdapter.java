package unnamed;

import java.util.ArrayList;

/**
 * Adapter for RoomPeersInfoResponse, whose peers are the repeated field with tag 1. Retained
 * unknown fields are written back out with the peers.
 */
public final class MessageListAdapter extends ProtoAdapter {
    @Override
    public final void encode(ProtoStream protoWriter, Object obj) {
        RoomPeersInfoResponse roomPeersInfoResponse = (RoomPeersInfoResponse) obj;
        protoWriter.getClass();
        roomPeersInfoResponse.getClass();
        ProtoAdapters.peerInfoAdapter.asRepeated().encodeWithTag(protoWriter, 1, roomPeersInfoResponse.peers);
        protoWriter.writeUnknownFields(roomPeersInfoResponse.unknownFields());
    }

    @Override
    public final void encode(ReverseWriter protoWriter, Object obj) {
        RoomPeersInfoResponse roomPeersInfoResponse = (RoomPeersInfoResponse) obj;
        protoWriter.getClass();
        roomPeersInfoResponse.getClass();
        // Unknown fields are written before the peers here, the reverse of the ProtoStream encode
        // above. Keep the two orders mirrored if fields are added.
        protoWriter.writeUnknownFields(roomPeersInfoResponse.unknownFields());
        ProtoAdapters.peerInfoAdapter.asRepeated().encodeWithTag(protoWriter, 1, roomPeersInfoResponse.peers);
    }

    @Override
    public final Object decode(ProtoStream protoReader) {
        protoReader.getClass();
        ArrayList arrayList = new ArrayList();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // A tag of -1 ends the message. Any tag other than 1 is skipped, and endMessage
            // returns what was kept for the result.
            int nextTag = ((FieldReader) protoReader.fieldReader).nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    protoReader.skipField(nextTag);
                } else {
                    // Each tag-1 occurrence adds one peer, so a message with no peers decodes to
                    // an empty list.
                    arrayList.add(ProtoAdapters.peerInfoAdapter.decode(protoReader));
                }
            } else {
                return new RoomPeersInfoResponse(arrayList, protoReader.endMessage(beginMessage));
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        RoomPeersInfoResponse roomPeersInfoResponse = (RoomPeersInfoResponse) obj;
        roomPeersInfoResponse.getClass();
        // This must equal the bytes encode writes, which are the peers plus the retained unknown
        // fields.
        return ProtoAdapters.peerInfoAdapter.asRepeated().encodedSizeWithTag(1, roomPeersInfoResponse.peers) + roomPeersInfoResponse.unknownFields().encodedSize();
    }

    public MessageListAdapter(FieldEncoding fieldEncoding, Handle handle, Syntax syntax, Object obj) {
        super(fieldEncoding, handle, syntax, obj);
    }
}
