/*
 * Carries the optional reason a media room ended, and reads and writes it through the adapter in
 * its companion.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** Room-protocol message: the media hub of the room ended, and why (1). */
class MediaRoomTerminationBroadcastResponse(@JvmField val reason: String?, unknownFields: ByteString = ByteString.EMPTY) : Message2(ADAPTER, unknownFields) {
    companion object {
        /**
         * One string field: encoding lists the reason, and decoding builds the message from slot 0
         * plus the unknown fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MediaRoomTerminationBroadcastResponse> = FieldMessageAdapter(MediaRoomTerminationBroadcastResponse::class, listOf(ProtoAdapter.STRING), setOf(), { listOf(it.reason) }) { f, u ->
            MediaRoomTerminationBroadcastResponse(f[0] as String?, u)
        }
    }
}
