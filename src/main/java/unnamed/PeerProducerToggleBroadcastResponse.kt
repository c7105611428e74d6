/*
 * Carries the participant whose producer was paused or resumed and that producer's state. A
 * generic field adapter encodes them as an optional string field and an optional nested
 * ProducerState message, keeping unknown fields.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room-protocol message: a participant's (1) producer was paused or resumed (2, its state). */
class PeerProducerToggleBroadcastResponse(@JvmField val participantId: String?, @JvmField val producerState: ProducerState?, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PeerProducerToggleBroadcastResponse> = FieldMessageAdapter(PeerProducerToggleBroadcastResponse::class, listOf(ProtoAdapter.STRING, ProducerState.ADAPTER), setOf(), { listOf(it.participantId, it.producerState) }) { f, u ->
            PeerProducerToggleBroadcastResponse(f[0] as String?, f[1] as ProducerState?, u)
        }
    }
}
