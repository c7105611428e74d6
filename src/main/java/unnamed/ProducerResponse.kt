/*
 * Holds the SFU's answer to a produce request and builds its Wire adapter from a list of field
 * specs, each giving a tag, a value adapter, a value matching the field's type and a getter. The
 * factory lambda receives the decoded values in list order, so v[0] is producerId and v[1] is the
 * answer.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** SFU signalling message (proto3): The SFU's answer to a produce request: the producer's id and the answer to the send transport's offer. */
class ProducerResponse(
    @JvmField val producerId: String,
    @JvmField val answer: SfuSessionDescription?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProducerResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists; calling newBuilder always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is ProducerResponse && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "ProducerResponse(producerId=${producerId}, answer=${answer})"

    companion object {
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            ProducerResponse::class,
            listOf(
            SfuField(1, ProtoAdapter.STRING, "") { it.producerId },
            SfuField(2, SfuSessionDescription.ADAPTER, null) { it.answer },
            ),
        ) { v, unknownFields -> ProducerResponse(v[0] as String, v[1] as SfuSessionDescription?, unknownFields) }
    }
}
