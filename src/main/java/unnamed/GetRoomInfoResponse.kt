/*
 * Defines the reply message and its nested Room message. Each has a Wire adapter built from an
 * SfuMessageAdapter, which takes a list of SfuField entries and a builder lambda. Equality and
 * hashing are handed to the adapter instead of being written field by field.
 */
package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room socket message (proto3), the answer to GET_ROOM_INFO: 1 the room. */
class GetRoomInfoResponse(
    @JvmField val room: Room?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRoomInfoResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Any call to newBuilder fails with an AssertionError, so a copy must be made by calling the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    /**
     * sameFields and fieldsHash belong to the adapter, so they compare and hash by the same field
     * list it uses for encoding.
     */
    override fun equals(other: Any?): Boolean = other is GetRoomInfoResponse && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    /**
     * The text form shows the room but not the unknown fields.
     */
    override fun toString(): String = "GetRoomInfoResponse(room=$room)"

    /** The room: 1 its uuid, 2 its name, 3 when it was created (seconds since the epoch). */
    class Room(
        @JvmField val uuid: String,
        @JvmField val name: String,
        @JvmField val createdAt: Long,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Room, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

        override fun equals(other: Any?): Boolean = other is Room && ADAPTER.sameFields(this, other)

        override fun hashCode(): Int = ADAPTER.fieldsHash(this)

        override fun toString(): String = "Room(uuid=$uuid, name=$name, createdAt=$createdAt)"

        companion object {
            /**
             * The builder reads v by each field's place in the list and casts it, so v must hold a
             * String at 0, a String at 1 and a Long at 2. A null in any slot fails the cast,
             * because these types do not allow null.
             */
            @JvmField
            val ADAPTER = SfuMessageAdapter(
                Room::class,
                listOf(
                    SfuField(1, ProtoAdapter.STRING, "") { it.uuid },
                    SfuField(2, ProtoAdapter.STRING, "") { it.name },
                    SfuField(3, ProtoAdapter.INT64, 0L) { it.createdAt },
                ),
            ) { v, unknownFields -> Room(v[0] as String, v[1] as String, v[2] as Long, unknownFields) }
        }
    }

    companion object {
        /**
         * Room.ADAPTER is read here, which loads Room's companion first. The room field allows
         * null, so the v[0] as Room? cast accepts an absent room.
         */
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            GetRoomInfoResponse::class,
            listOf(SfuField(1, Room.ADAPTER, null) { it.room }),
        ) { v, unknownFields -> GetRoomInfoResponse(v[0] as Room?, unknownFields) }
    }
}
