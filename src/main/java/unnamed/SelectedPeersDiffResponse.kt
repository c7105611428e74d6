/*
 * Wraps the changes to the stage's selected peers (tag 1) in a room-protocol message. The
 * extractor lists the peers first, and the builder reads them back from index 0, so both sides
 * must keep that order.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room-protocol message: the changes (1) to the stage's selected peers. */
class SelectedPeersDiffResponse(@JvmField val peers: List<SelectedPeerEntry>, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SelectedPeersDiffResponse> = FieldMessageAdapter(SelectedPeersDiffResponse::class, listOf(SelectedPeerEntry.ADAPTER), setOf(1), { listOf(it.peers) }) { f, u ->
            SelectedPeersDiffResponse(@Suppress("UNCHECKED_CAST") (f[0] as List<SelectedPeerEntry>), u)
        }
    }
}
