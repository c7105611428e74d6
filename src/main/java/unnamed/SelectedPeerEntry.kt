package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room-protocol message: one peer of the stage selection (1) and whether it is now in or out (2). */
class SelectedPeerEntry(@JvmField val peerId: String?, @JvmField val state: String?, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SelectedPeerEntry> = FieldMessageAdapter(SelectedPeerEntry::class, listOf(ProtoAdapter.STRING, ProtoAdapter.STRING), setOf(), { listOf(it.peerId, it.state) }) { f, u ->
            SelectedPeerEntry(f[0] as String?, f[1] as String?, u)
        }
    }
}
