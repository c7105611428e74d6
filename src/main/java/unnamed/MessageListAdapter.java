/*
 * Protobuf adapter for a room-peers response that holds a repeated list of peers in field 1 plus
 * unknown bytes. The forward writer, the reverse writer, the reader and the size calculation all
 * go through the repeated form of the peer adapter for tag 1. decode gathers peers in arrival
 * order and keeps any other tag as an unknown field. It builds the response once the reader
 * reports the end of the message.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import java.util.ArrayList;

public final class MessageListAdapter extends ProtoAdapter2 {
    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        // The object is cast without a check, so passing any other type throws ClassCastException.
        RoomPeersInfoResponse roomPeersInfoResponse = (RoomPeersInfoResponse) obj;
        protoWriter.getClass();
        roomPeersInfoResponse.getClass();
        SocketPeer.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, roomPeersInfoResponse.peers);
        // Unknown bytes go after the peers, so a round trip keeps them at the end of the message.
        protoWriter.writeBytes(roomPeersInfoResponse.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter protoWriter, Object obj) throws IOException {
        RoomPeersInfoResponse roomPeersInfoResponse = (RoomPeersInfoResponse) obj;
        protoWriter.getClass();
        roomPeersInfoResponse.getClass();
        // Unknown fields are written before the peers here, the reverse of the ProtoWriter encode
        // above. Keep the two orders mirrored if fields are added.
        protoWriter.writeBytes(roomPeersInfoResponse.unknownFields());
        SocketPeer.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, roomPeersInfoResponse.peers);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        protoReader.getClass();
        ArrayList arrayList = new ArrayList();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of the current message, which ends the loop.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    protoReader.readUnknownField(nextTag);
                } else {
                    // Each tag 1 occurrence adds one peer, so repeated entries build up in order;
                    // a message without any yields an empty list.
                    arrayList.add(SocketPeer.ADAPTER.decode(protoReader));
                }
            } else {
                return new RoomPeersInfoResponse(arrayList, protoReader.endMessageAndGetUnknownFields(beginMessage));
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        RoomPeersInfoResponse roomPeersInfoResponse = (RoomPeersInfoResponse) obj;
        roomPeersInfoResponse.getClass();
        // The size is the tagged repeated peer size plus the raw unknown byte count, which matches
        // what both encode methods write.
        return SocketPeer.ADAPTER.asRepeated().encodedSizeWithTag(1, roomPeersInfoResponse.peers) + roomPeersInfoResponse.unknownFields().size();
    }

    public MessageListAdapter(FieldEncoding fieldEncoding, KClass handle, Syntax syntax, Object obj) {
        super(fieldEncoding, handle, syntax, obj);
    }
}
