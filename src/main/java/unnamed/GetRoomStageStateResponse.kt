/*
 * Holds three lists of peer ids, one each for speakers, cohosts and listeners. Each list has its
 * own repeated string field.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * Room socket message (proto3): the room's stage state, as peer ids: 1 speaker, 2 cohost,
 * 3 listener (each repeated).
 */
class GetRoomStageStateResponse(
    @JvmField val speaker: List<String>,
    @JvmField val cohost: List<String>,
    @JvmField val listener: List<String>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRoomStageStateResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    /**
     * Two replies are equal when the adapter's sameFields matches them, so list order counts.
     */
    override fun equals(other: Any?): Boolean = other is GetRoomStageStateResponse && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    /**
     * Example: speaker ["a"] with the other lists empty prints
     * "GetRoomStageStateResponse(speaker=[a], cohost=[], listener=[])".
     */
    override fun toString(): String = "GetRoomStageStateResponse(speaker=$speaker, cohost=$cohost, listener=$listener)"

    companion object {
        /**
         * Each field uses STRING.asRepeated, so every id is written as its own tagged entry. Each
         * list's default is an empty list.
         */
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            GetRoomStageStateResponse::class,
            listOf(
                SfuField(1, ProtoAdapter.STRING.asRepeated(), emptyList<String>()) { it.speaker },
                SfuField(2, ProtoAdapter.STRING.asRepeated(), emptyList<String>()) { it.cohost },
                SfuField(3, ProtoAdapter.STRING.asRepeated(), emptyList<String>()) { it.listener },
            ),
        ) { v, unknownFields ->
            @Suppress("UNCHECKED_CAST")
            GetRoomStageStateResponse(v[0] as List<String>, v[1] as List<String>, v[2] as List<String>, unknownFields)
        }
    }
}
