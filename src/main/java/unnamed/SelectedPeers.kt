package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Selected-peers part of PeerJoinCompleteResponse (tag 3): the peers selected for the stage (1) and their order (2). */
class SelectedPeers(@JvmField val ids: List<String>, @JvmField val order: List<String>, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SelectedPeers> = FieldMessageAdapter(SelectedPeers::class, listOf(ProtoAdapter.STRING, ProtoAdapter.STRING), setOf(1, 2), { listOf(it.ids, it.order) }) { f, u ->
            SelectedPeers(@Suppress("UNCHECKED_CAST") (f[0] as List<String>), @Suppress("UNCHECKED_CAST") (f[1] as List<String>), u)
        }
    }
}
