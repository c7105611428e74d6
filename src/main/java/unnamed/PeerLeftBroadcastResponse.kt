/*
 * Carries the id of the participant that left the room, encoded by a generic field adapter as one
 * optional string field, with unknown fields kept for re-encoding.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room-protocol message: the participant (1) that left the room. */
class PeerLeftBroadcastResponse(@JvmField val participantId: String?, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PeerLeftBroadcastResponse> = FieldMessageAdapter(PeerLeftBroadcastResponse::class, listOf(ProtoAdapter.STRING), setOf(), { listOf(it.participantId) }) { f, u ->
            PeerLeftBroadcastResponse(f[0] as String?, u)
        }
    }
}
