/*
 * Carries a close-producer request for the SFU as three fields whose wire form is defined once, in
 * the companion's SfuMessageAdapter. equals and hashCode compare and hash through that adapter.
 * Decoding passes the field values and unknown fields to the constructor, which is the only way to
 * make one, since newBuilder throws.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** SFU signalling message (proto3): Asks the SFU to close a producer, with the send transport's new local offer and its transport id. */
class CloseProducerRequest(
    @JvmField val producerId: String,
    @JvmField val description: SfuSessionDescription?,
    @JvmField val producingTransportId: String?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CloseProducerRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is CloseProducerRequest && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "CloseProducerRequest(producerId=${producerId}, description=${description}, producingTransportId=${producingTransportId})"

    companion object {
        /**
         * v is read by position in the field list: v[0] is tag 1's producerId (default ""), v[1]
         * the description and v[2] the transport id, so any reordering of the list must be matched
         * in the casts.
         */
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            CloseProducerRequest::class,
            listOf(
            SfuField(1, ProtoAdapter.STRING, "") { it.producerId },
            SfuField(2, SfuSessionDescription.ADAPTER, null) { it.description },
            SfuField(3, ProtoAdapter.STRING, null) { it.producingTransportId },
            ),
        ) { v, unknownFields -> CloseProducerRequest(v[0] as String, v[1] as SfuSessionDescription?, v[2] as String?, unknownFields) }
    }
}
