/*
 * Carries the participant that started producing and that producer's state. A generic field
 * adapter encodes them as an optional string field and an optional nested ProducerState message,
 * keeping unknown fields.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room-protocol message: a participant (1) started producing (2, the producer's state). */
class PeerProducerCreatedBroadcastResponse(@JvmField val participantId: String?, @JvmField val producerState: ProducerState?, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PeerProducerCreatedBroadcastResponse> = FieldMessageAdapter(PeerProducerCreatedBroadcastResponse::class, listOf(ProtoAdapter.STRING, ProducerState.ADAPTER), setOf(), { listOf(it.participantId, it.producerState) }) { f, u ->
            PeerProducerCreatedBroadcastResponse(f[0] as String?, f[1] as ProducerState?, u)
        }
    }
}
