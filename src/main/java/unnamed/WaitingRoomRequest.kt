package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * Room socket message (proto3): one request to enter the meeting from its waiting room: 1 request
 * id, 2 user id, 3 user name, 4 profile picture, 5 role, 6 timestamp.
 */
class WaitingRoomRequest(
    @JvmField val requestId: String,
    @JvmField val userId: String,
    @JvmField val userName: String,
    @JvmField val profilePicture: String,
    @JvmField val role: String,
    @JvmField val timestamp: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WaitingRoomRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is WaitingRoomRequest && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String =
        "WaitingRoomRequest(requestId=$requestId, userId=$userId, userName=$userName, profilePicture=$profilePicture, role=$role, timestamp=$timestamp)"

    companion object {
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            WaitingRoomRequest::class,
            listOf(
                SfuField(1, ProtoAdapter.STRING, "") { it.requestId },
                SfuField(2, ProtoAdapter.STRING, "") { it.userId },
                SfuField(3, ProtoAdapter.STRING, "") { it.userName },
                SfuField(4, ProtoAdapter.STRING, "") { it.profilePicture },
                SfuField(5, ProtoAdapter.STRING, "") { it.role },
                SfuField(6, ProtoAdapter.STRING, "") { it.timestamp },
            ),
        ) { v, unknownFields ->
            WaitingRoomRequest(v[0] as String, v[1] as String, v[2] as String, v[3] as String, v[4] as String, v[5] as String, unknownFields)
        }
    }
}
