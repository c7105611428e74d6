/*
 * Defines one poll vote with its proto3 Wire adapter: the voter's id as tag 1 and name as tag 2,
 * both strings, followed by any unknown fields. Decoding starts both at the empty string, so a
 * missing tag yields "" rather than null, and a repeated tag keeps the last value read.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: one vote on a poll option, the voter's id (1) and name (2). */
class PollVoteData(
    @JvmField val id: String,
    @JvmField val name: String,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PollVoteData> =
            object : ProtoAdapter<PollVoteData>(FieldEncoding.LENGTH_DELIMITED, PollVoteData::class, null, Syntax.PROTO_3) {
                // The size is the unknown bytes plus both tagged strings, matching exactly what
                // encode writes.
                override fun encodedSize(value: PollVoteData): Int =
                    value.unknownFields.size + STRING.encodedSizeWithTag(1, value.id) + STRING.encodedSizeWithTag(2, value.name)

                override fun encode(writer: ProtoWriter, value: PollVoteData) {
                    STRING.encodeWithTag(writer, 1, value.id)
                    STRING.encodeWithTag(writer, 2, value.name)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PollVoteData {
                    var id = ""
                    var name = ""
                    // forEachTag returns the buffered unknown fields, which the constructed vote
                    // keeps for re-encoding.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = STRING.decode(reader)
                            2 -> name = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PollVoteData(id, name, unknown)
                }

                override fun redact(value: PollVoteData): PollVoteData = value
            }
    }
}
