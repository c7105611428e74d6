package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room-state part of PeerJoinCompleteResponse (tag 1, room_state): the ids of the peers pinned in the room (1), first the one to pin. */
class PeerJoinInfo(@JvmField val peerIds: List<String>, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PeerJoinInfo> = FieldMessageAdapter(PeerJoinInfo::class, listOf(ProtoAdapter.STRING), setOf(1), { listOf(it.peerIds) }) { f, u ->
            PeerJoinInfo(@Suppress("UNCHECKED_CAST") (f[0] as List<String>), u)
        }
    }
}

/** The room state of the join-complete answer, where the join completion reads the pinned peers. */
val PeerJoinCompleteResponse.pinned: PeerJoinInfo?
    get() = roomState
