/*
 * Holds every poll of the room as repeated tag 1, with a proto3 Wire adapter that encodes each
 * poll through PollData's adapter and carries unknown fields through.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: the reply to a polls request, every poll of the room (1). */
class PollsResponse(
    @JvmField val polls: List<PollData>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PollsResponse> =
            object : ProtoAdapter<PollsResponse>(FieldEncoding.LENGTH_DELIMITED, PollsResponse::class, null, Syntax.PROTO_3) {
                override fun encodedSize(value: PollsResponse): Int =
                    value.unknownFields.size + PollData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.polls)

                override fun encode(writer: ProtoWriter, value: PollsResponse) {
                    // Each poll becomes its own tag-1 record, so an empty list writes only the
                    // unknown fields.
                    PollData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.polls)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PollsResponse {
                    // Records are appended in the order read, so the list keeps the sender's
                    // order. A message with no tag 1 gives an empty list, never null.
                    val polls = ArrayList<PollData>()
                    val unknown = reader.forEachTag { tag ->
                        if (tag == 1) polls.add(PollData.ADAPTER.decode(reader)) else reader.readUnknownField(tag)
                    }
                    return PollsResponse(polls, unknown)
                }

                override fun redact(value: PollsResponse): PollsResponse = value
            }
    }
}
