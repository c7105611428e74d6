/*
 * Carries a producer id and a paused flag as a Wire protobuf message; encoding, equality and hash
 * codes are all computed by the SfuMessageAdapter.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** SFU signalling message (proto3): Asks the SFU to pause or resume a producer. */
class ToggleProducerRequest(
    @JvmField val producerId: String,
    @JvmField val paused: Boolean,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleProducerRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is ToggleProducerRequest && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "ToggleProducerRequest(producerId=${producerId}, paused=${paused})"

    companion object {
        /**
         * Field 1 holds the producer id and field 2 the paused flag, defaulting to empty string
         * and false; decoded values arrive by list index, so v[0] and v[1] must follow this field
         * order.
         */
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            ToggleProducerRequest::class,
            listOf(
            SfuField(1, ProtoAdapter.STRING, "") { it.producerId },
            SfuField(2, ProtoAdapter.BOOL, false) { it.paused },
            ),
        ) { v, unknownFields -> ToggleProducerRequest(v[0] as String, v[1] as Boolean, unknownFields) }
    }
}
