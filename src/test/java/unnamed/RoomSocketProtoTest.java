/*
 * Round-trips a JoinRoomRequest through its protobuf ADAPTER, first plain and then with extra
 * bytes appended to its encoding. The second test checks that a field the message does not
 * declare, and a capability value the enum does not list, are kept in unknownFields in arrival
 * order. It also checks that both are written back when the message is encoded again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import okio.Buffer;
import okio.ByteString;
import org.junit.Test;

public class RoomSocketProtoTest {
    private static JoinRoomRequest request(ByteString unknownFields) {
        SocketPeer peer = new SocketPeer("peer-1", "user-1", "Ada", "", "custom-1", ByteString.EMPTY);
        return new JoinRoomRequest(peer, "room-uuid", "org-1", Boolean.TRUE, ByteString.encodeUtf8("preset"),
                Collections.singletonList(Capability.CAPABILITY_UNSPECIFIED), 1714557600000L, unknownFields);
    }

    @Test
    public void joinRoomRequestRoundTripsThroughItsAdapter() throws Exception {
        JoinRoomRequest sent = request(ByteString.EMPTY);

        byte[] bytes = JoinRoomRequest.ADAPTER.encode(sent);
        JoinRoomRequest received = (JoinRoomRequest) JoinRoomRequest.ADAPTER.decode(bytes);

        assertEquals(sent, received);
        assertEquals("Ada", received.peer.displayName);
        assertEquals("room-uuid", received.roomUuid);
        assertEquals(Long.valueOf(1714557600000L), received.timestamp);
        // Encoding the decoded message again must reproduce the original bytes exactly.
        assertEquals(ByteString.of(JoinRoomRequest.ADAPTER.encode(received)), ByteString.of(bytes));
    }

    @Test
    public void unknownFieldIsKeptAndWrittenBack() throws Exception {
        // Tag 15 as a varint (15 << 3 | 0 = 0x78) with value 42, and an unknown capability 9 under tag 7.
        Buffer buffer = new Buffer().write(JoinRoomRequest.ADAPTER.encode(request(ByteString.EMPTY)));
        // Appended after the known fields; a protobuf decoder accepts fields in any order.
        buffer.writeByte(0x78).writeByte(42);
        // 0x38 is tag 7 with the varint wire type (7 << 3 | 0), and 9 is the capability value
        // expected to end up in unknownFields.
        buffer.writeByte(0x38).writeByte(9);
        byte[] bytes = buffer.readByteArray();

        JoinRoomRequest received = (JoinRoomRequest) JoinRoomRequest.ADAPTER.decode(bytes);

        assertEquals(ByteString.of((byte) 0x78, (byte) 42, (byte) 0x38, (byte) 9), received.unknownFields());
        assertEquals("room-uuid", received.roomUuid);
        // Decoding the re-encoded message must give an equal one, which shows the kept bytes are
        // written back.
        JoinRoomRequest again = (JoinRoomRequest) JoinRoomRequest.ADAPTER.decode(JoinRoomRequest.ADAPTER.encode(received));
        assertEquals(received, again);
    }
}
