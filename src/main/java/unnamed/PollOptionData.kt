/*
 * Defines one poll option and its proto3 Wire adapter. The text goes out as tag 1 and an optional
 * 64-bit vote count as tag 2. Each vote becomes its own tag-3 entry through PollVoteData's
 * adapter, and unknown fields come last.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Room-protocol message: one option of a poll, its text (1), its vote count (2, may be absent)
 * and its votes (3).
 */
class PollOptionData(
    @JvmField val text: String,
    @JvmField val count: Long?,
    @JvmField val votes: List<PollVoteData>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PollOptionData> =
            object : ProtoAdapter<PollOptionData>(FieldEncoding.LENGTH_DELIMITED, PollOptionData::class, null, Syntax.PROTO_3) {
                // A null count adds nothing to the size and encode writes nothing for it, since
                // Wire's tagged encoding skips null values.
                override fun encodedSize(value: PollOptionData): Int =
                    value.unknownFields.size + STRING.encodedSizeWithTag(1, value.text) +
                        INT64.encodedSizeWithTag(2, value.count) + PollVoteData.ADAPTER.asRepeated().encodedSizeWithTag(3, value.votes)

                override fun encode(writer: ProtoWriter, value: PollOptionData) {
                    STRING.encodeWithTag(writer, 1, value.text)
                    INT64.encodeWithTag(writer, 2, value.count)
                    PollVoteData.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.votes)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PollOptionData {
                    var text = ""
                    // Starting from null rather than 0 keeps a missing tag 2 apart from a count of
                    // zero; the text defaults to the empty string.
                    var count: Long? = null
                    val votes = ArrayList<PollVoteData>()
                    // Unknown tags are buffered and returned by forEachTag, so re-encoding keeps
                    // them.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> text = STRING.decode(reader)
                            2 -> count = INT64.decode(reader)
                            // Each tag-3 record adds one vote, so three records give three votes
                            // in the order read.
                            3 -> votes.add(PollVoteData.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PollOptionData(text, count, votes, unknown)
                }

                override fun redact(value: PollOptionData): PollOptionData = value
            }
    }
}
