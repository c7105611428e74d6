/*
 * Carries the selected peer ids (tag 1) and their order (tag 2) as two string lists in one
 * room-protocol message.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room-protocol message: the peers selected for the stage (1) and their order (2). */
class SelectedPeersMessage(@JvmField val peers: List<String>, @JvmField val order: List<String>, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    /**
     * The extractor puts peers at index 0 and order at index 1, and the builder's casts read them
     * back the same way, so swapping either side swaps the two fields.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SelectedPeersMessage> = FieldMessageAdapter(SelectedPeersMessage::class, listOf(ProtoAdapter.STRING, ProtoAdapter.STRING), setOf(1, 2), { listOf(it.peers, it.order) }) { f, u ->
            SelectedPeersMessage(@Suppress("UNCHECKED_CAST") (f[0] as List<String>), @Suppress("UNCHECKED_CAST") (f[1] as List<String>), u)
        }
    }
}
