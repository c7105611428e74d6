package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * Room-protocol message: one peer of the stage selection (1) and its new place there (2), as the
 * participant controller's stage changes read it (positive a position, negative a screen share).
 */
class SelectedPeerEntry(@JvmField val peerId: String?, @JvmField val state: Int, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SelectedPeerEntry> = FieldMessageAdapter(SelectedPeerEntry::class, listOf(ProtoAdapter.STRING, ProtoAdapter.INT32), setOf(), { listOf(it.peerId, it.state) }) { f, u ->
            SelectedPeerEntry(f[0] as String?, (f[1] as Int?) ?: 0, u)
        }
    }
}
