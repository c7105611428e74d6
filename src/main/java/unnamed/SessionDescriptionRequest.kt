/*
 * Defines a proto3 SFU request that pairs a session id (tag 1) with a session description (tag 2).
 * Its SfuMessageAdapter does the encoding, decoding, equality and hashing from the two field
 * entries.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** SFU signalling message (proto3): Sends the SFU a renegotiated description (the receive transport's answer) for a session. */
class SessionDescriptionRequest(
    @JvmField val sessionId: String,
    @JvmField val description: SfuSessionDescription?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SessionDescriptionRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    /**
     * Equality and hashCode both go through the adapter's field list, so they agree: equal
     * messages have the same unknown fields and the same value in each field.
     */
    override fun equals(other: Any?): Boolean = other is SessionDescriptionRequest && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "SessionDescriptionRequest(sessionId=${sessionId}, description=${description})"

    companion object {
        /**
         * The defaults ("" for the id, null for the description) leave an empty id or a missing
         * description off the wire. Decoding returns these defaults when a tag is absent.
         */
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            SessionDescriptionRequest::class,
            listOf(
            SfuField(1, ProtoAdapter.STRING, "") { it.sessionId },
            SfuField(2, SfuSessionDescription.ADAPTER, null) { it.description },
            ),
        ) { v, unknownFields -> SessionDescriptionRequest(v[0] as String, v[1] as SfuSessionDescription?, unknownFields) }
    }
}
