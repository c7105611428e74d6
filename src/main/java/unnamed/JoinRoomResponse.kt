package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room socket message (proto3), the answer to JOIN_ROOM: 1 the peer as the room holds it, 2 the room's uuid. */
class JoinRoomResponse(
    @JvmField val peer: Peer?,
    @JvmField val roomUuid: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<JoinRoomResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is JoinRoomResponse && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "JoinRoomResponse(peer=$peer, roomUuid=$roomUuid)"

    /**
     * The joined peer: 1 peer id, 6 its stage type (the StageStatus of that number), 7 whether it
     * waits in the waiting room; the socket peer's other fields are kept unknown.
     */
    class Peer(
        @JvmField val peerId: String,
        @JvmField val stage: Int,
        @JvmField val isWaitlisted: Boolean,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Peer, Nothing>(ADAPTER, unknownFields) {
        val stageType: StageStatus? get() = StageStatus.entries.getOrNull(stage)

        /** The stage type, as the self controller's rejoin reads it. */
        val stageStatus: StageStatus? get() = stageType

        override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

        override fun equals(other: Any?): Boolean = other is Peer && ADAPTER.sameFields(this, other)

        override fun hashCode(): Int = ADAPTER.fieldsHash(this)

        override fun toString(): String = "Peer(peerId=$peerId, stageType=$stageType, isWaitlisted=$isWaitlisted)"

        companion object {
            @JvmField
            val ADAPTER = SfuMessageAdapter(
                Peer::class,
                listOf(
                    SfuField(1, ProtoAdapter.STRING, "") { it.peerId },
                    SfuField(6, ProtoAdapter.INT32, 0) { it.stage },
                    SfuField(7, ProtoAdapter.BOOL, false) { it.isWaitlisted },
                ),
            ) { v, unknownFields -> Peer(v[0] as String, v[1] as Int, v[2] as Boolean, unknownFields) }
        }
    }

    companion object {
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            JoinRoomResponse::class,
            listOf(
                SfuField(1, Peer.ADAPTER, null) { it.peer },
                SfuField(2, ProtoAdapter.STRING, "") { it.roomUuid },
            ),
        ) { v, unknownFields -> JoinRoomResponse(v[0] as Peer?, v[1] as String, unknownFields) }
    }
}
