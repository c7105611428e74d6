/*
 * Encodes and decodes the waiting-room request list with a Wire proto3 adapter. Each item is a
 * WaitlistRequest, written under tag 1 by that message's own adapter. Tags the adapter does not
 * know are kept as raw bytes and written back after the items, so a decode-then-encode round trip
 * keeps them.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: the participants waiting in the waiting room (1). */
class WaitingRoomRequests(
    @JvmField val items: List<WaitlistRequest>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WaitingRoomRequests> =
            object : ProtoAdapter<WaitingRoomRequests>(FieldEncoding.LENGTH_DELIMITED, WaitingRoomRequests::class, null, Syntax.PROTO_3) {
                override fun encodedSize(value: WaitingRoomRequests): Int =
                    value.unknownFields.size + WaitlistRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)

                override fun encode(writer: ProtoWriter, value: WaitingRoomRequests) {
                    WaitlistRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): WaitingRoomRequests {
                    val items = ArrayList<WaitlistRequest>()
                    // forEachTag reads tags until the message ends and returns the bytes of the
                    // skipped fields. Each tag-1 entry adds one item, so an empty message decodes
                    // to an empty list.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> items.add(WaitlistRequest.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return WaitingRoomRequests(items, unknown)
                }

                // Redaction returns the same object, so no item is hidden.
                override fun redact(value: WaitingRoomRequests): WaitingRoomRequests = value
            }
    }
}
