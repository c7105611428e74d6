package unnamed

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import okio.Buffer

/**
 * The connected-meetings controller's room-socket events, by [kind]: 0 the rooms dump, 1 a transfer
 * of this peer, 2 a moved peer, 3 rooms updated, 4 rooms deleted. The dump is the
 * GetConnectedRoomsDumpResponse message; the others carry (1) meeting id and (2) custom participant
 * id, (1) repeated ConnectedMeeting, or (1) repeated room id.
 */
class ConnectedRoomsListener(private val controller: ConnectedMeetingsController, private val kind: Int) : SocketEventListener {
    override fun onSocketEvent(messageId: String, event: Int, payload: ByteArray?) {
        val bytes = payload ?: ByteArray(0)
        when (kind) {
            0 -> {
                val dump = GetConnectedRoomsDumpResponse.ADAPTER.decode(bytes) as GetConnectedRoomsDumpResponse
                @Suppress("UNCHECKED_CAST")
                controller.handleRoomsDump(dump.parentMeeting, dump.meetings as List<RoomInfo>)
            }
            1, 2 -> {
                val fields = readFields(bytes)
                val meetingId = fields[1]?.firstOrNull() as String? ?: ""
                val customParticipantId = fields[2]?.firstOrNull() as String? ?: ""
                if (kind == 1) controller.handleTransferPeer(meetingId, customParticipantId)
                else controller.handleMovedPeer(meetingId, customParticipantId)
            }
            3 -> controller.handleRoomsUpdated(ArrayList(readFields(bytes, ConnectedMeeting.ADAPTER)[1].orEmpty().map { it as RoomInfo }))
            else -> controller.handleRoomsDeleted(ArrayList(readFields(bytes)[1].orEmpty().map { it as String }))
        }
    }

    /** Each tag's values, read as strings, or as [message] where given. */
    private fun readFields(bytes: ByteArray, message: ProtoAdapter<*>? = null): Map<Int, List<Any?>> {
        val fields = HashMap<Int, MutableList<Any?>>()
        val reader = ProtoReader(Buffer().write(bytes))
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            val value = if (message != null) message.decode(reader) else ProtoAdapter.STRING.decode(reader)
            fields.getOrPut(tag) { ArrayList() }.add(value)
        }
        reader.endMessageAndGetUnknownFields(token)
        return fields
    }
}
