/*
 * Carries a consumer id and a paused flag as a Wire protobuf message whose encoding, equality and
 * hashing all go through the shared SfuMessageAdapter.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** SFU signalling message (proto3): Asks the SFU to pause or resume a consumer. */
class ToggleConsumerRequest(
    @JvmField val consumerId: String,
    @JvmField val paused: Boolean,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleConsumerRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is ToggleConsumerRequest && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "ToggleConsumerRequest(consumerId=${consumerId}, paused=${paused})"

    companion object {
        /**
         * Field 1 is the consumer id and field 2 the paused flag, with proto3 defaults of empty
         * string and false; the decoder rebuilds the message from the values in list order,
         * keeping unknown fields.
         */
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            ToggleConsumerRequest::class,
            listOf(
            SfuField(1, ProtoAdapter.STRING, "") { it.consumerId },
            SfuField(2, ProtoAdapter.BOOL, false) { it.paused },
            ),
        ) { v, unknownFields -> ToggleConsumerRequest(v[0] as String, v[1] as Boolean, unknownFields) }
    }
}
