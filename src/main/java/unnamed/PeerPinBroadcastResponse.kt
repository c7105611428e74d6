/*
 * Carries the id of the peer pinned for everyone, encoded by a generic field adapter as one
 * optional string field, with unknown fields kept for re-encoding.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room-protocol message: the peer pinned for everyone (1, none when blank). */
class PeerPinBroadcastResponse(@JvmField val peerId: String?, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PeerPinBroadcastResponse> = FieldMessageAdapter(PeerPinBroadcastResponse::class, listOf(ProtoAdapter.STRING), setOf(), { listOf(it.peerId) }) { f, u ->
            PeerPinBroadcastResponse(f[0] as String?, u)
        }
    }
}
