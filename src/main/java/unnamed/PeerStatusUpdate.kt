/*
 * Carries a peer id and a raw stage-status number as proto3 fields 1 and 2. SfuMessageAdapter
 * encodes them and also supplies the equality and hashing over those fields.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room socket message (proto3), PEER_STAGE_STATUS_UPDATE: 1 the peer's id, 2 its stage status (the StageStatus of that number). */
class PeerStatusUpdate(
    @JvmField val peerId: String,
    @JvmField val status: Int,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PeerStatusUpdate, Nothing>(ADAPTER, unknownFields) {
    /**
     * The number is used as an index into StageStatus's entries. 0 gives the first entry, and a
     * negative or too large number gives null rather than throwing.
     */
    val stageStatus: StageStatus? get() = StageStatus.entries.getOrNull(status)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is PeerStatusUpdate && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    /**
     * Shows the mapped status rather than the raw number, so an out-of-range number prints as
     * null.
     */
    override fun toString(): String = "PeerStatusUpdate(peerId=$peerId, stageStatus=$stageStatus)"

    companion object {
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            PeerStatusUpdate::class,
            listOf(
                SfuField(1, ProtoAdapter.STRING, "") { it.peerId },
                SfuField(2, ProtoAdapter.INT32, 0) { it.status },
            ),
        ) { v, unknownFields -> PeerStatusUpdate(v[0] as String, v[1] as Int, unknownFields) }
    }
}
