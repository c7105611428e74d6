/*
 * Defines the poll message and a hand-written proto3 Wire adapter for it. The adapter writes the
 * five scalar fields as tags 1 to 5, then each option as its own tag-6 entry through
 * PollOptionData's adapter, then any unknown fields. Decoding starts from empty strings and false,
 * so absent tags come back as those values. Tag-6 entries are collected in the order read.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Room-protocol message: a poll, with its id (1), question (2), anonymous (3) and hideVotes (4)
 * flags, its creator (5) and its options (6).
 */
class PollData(
    @JvmField val id: String,
    @JvmField val question: String,
    @JvmField val anonymous: Boolean,
    @JvmField val hideVotes: Boolean,
    @JvmField val createdBy: String,
    @JvmField val options: List<PollOptionData>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PollData> =
            object : ProtoAdapter<PollData>(FieldEncoding.LENGTH_DELIMITED, PollData::class, null, Syntax.PROTO_3) {
                // The size must sum the same fields that encode writes, unknown bytes included, or
                // the length prefix an enclosing message writes would not match the bytes.
                override fun encodedSize(value: PollData): Int =
                    value.unknownFields.size + STRING.encodedSizeWithTag(1, value.id) +
                        STRING.encodedSizeWithTag(2, value.question) + BOOL.encodedSizeWithTag(3, value.anonymous) +
                        BOOL.encodedSizeWithTag(4, value.hideVotes) + STRING.encodedSizeWithTag(5, value.createdBy) +
                        PollOptionData.ADAPTER.asRepeated().encodedSizeWithTag(6, value.options)

                override fun encode(writer: ProtoWriter, value: PollData) {
                    STRING.encodeWithTag(writer, 1, value.id)
                    STRING.encodeWithTag(writer, 2, value.question)
                    BOOL.encodeWithTag(writer, 3, value.anonymous)
                    BOOL.encodeWithTag(writer, 4, value.hideVotes)
                    STRING.encodeWithTag(writer, 5, value.createdBy)
                    // asRepeated writes one tag-6 record per option, so an empty list writes
                    // nothing and two options give two records in list order.
                    PollOptionData.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.options)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PollData {
                    var id = ""
                    var question = ""
                    var anonymous = false
                    var hideVotes = false
                    var createdBy = ""
                    val options = ArrayList<PollOptionData>()
                    // forEachTag begins the message and calls the block once per tag. It returns
                    // the unknown fields buffered through readUnknownField.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated scalar tag overwrites the earlier value, so the last one
                            // read wins.
                            1 -> id = STRING.decode(reader)
                            2 -> question = STRING.decode(reader)
                            3 -> anonymous = BOOL.decode(reader)
                            4 -> hideVotes = BOOL.decode(reader)
                            5 -> createdBy = STRING.decode(reader)
                            6 -> options.add(PollOptionData.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PollData(id, question, anonymous, hideVotes, createdBy, options, unknown)
                }

                override fun redact(value: PollData): PollData = value
            }
    }
}
