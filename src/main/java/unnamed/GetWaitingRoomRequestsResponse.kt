package unnamed

import com.squareup.wire.Message
import okio.ByteString

/** Room socket message (proto3): the waiting room's pending requests, 1 requests (repeated). */
class GetWaitingRoomRequestsResponse(
    @JvmField val requests: List<WaitingRoomRequest>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWaitingRoomRequestsResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is GetWaitingRoomRequestsResponse && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "GetWaitingRoomRequestsResponse(requests=$requests)"

    companion object {
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            GetWaitingRoomRequestsResponse::class,
            listOf(SfuField(1, WaitingRoomRequest.ADAPTER.asRepeated(), emptyList<WaitingRoomRequest>()) { it.requests }),
        ) { v, unknownFields ->
            @Suppress("UNCHECKED_CAST")
            GetWaitingRoomRequestsResponse(v[0] as List<WaitingRoomRequest>, unknownFields)
        }
    }
}
