/*
 * Holds the SFU's reply to a producer close as one optional session description. The companion's
 * SfuMessageAdapter encodes and decodes it from a single-field list, and equals and hashCode go
 * through that adapter rather than the field directly.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** SFU signalling message (proto3): The SFU's answer to closing a producer: the description that renegotiates the send transport. */
class CloseProducerResponse(
    @JvmField val sessionDescription: SfuSessionDescription?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CloseProducerResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is CloseProducerResponse && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "CloseProducerResponse(sessionDescription=${sessionDescription})"

    companion object {
        /**
         * Tag 1 defaults to null, and the lambda's v[0] is that tag's decoded value, cast to the
         * nullable description.
         */
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            CloseProducerResponse::class,
            listOf(
            SfuField(1, SfuSessionDescription.ADAPTER, null) { it.sessionDescription },
            ),
        ) { v, unknownFields -> CloseProducerResponse(v[0] as SfuSessionDescription?, unknownFields) }
    }
}
