/*
 * Wraps one optional poll as tag 1, with a proto3 Wire adapter that nests PollData's own encoding
 * and carries unknown fields through.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: a poll that was created, updated or voted on (1). */
class PollResponse(
    @JvmField val poll: PollData?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PollResponse> =
            object : ProtoAdapter<PollResponse>(FieldEncoding.LENGTH_DELIMITED, PollResponse::class, null, Syntax.PROTO_3) {
                // A null poll adds zero bytes and is not written by encode, since Wire's tagged
                // encoding skips null values.
                override fun encodedSize(value: PollResponse): Int =
                    value.unknownFields.size + PollData.ADAPTER.encodedSizeWithTag(1, value.poll)

                override fun encode(writer: ProtoWriter, value: PollResponse) {
                    PollData.ADAPTER.encodeWithTag(writer, 1, value.poll)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PollResponse {
                    // The poll stays null when tag 1 is absent. If tag 1 appears twice, the later
                    // decode replaces the earlier one rather than merging with it.
                    var poll: PollData? = null
                    val unknown = reader.forEachTag { tag ->
                        if (tag == 1) poll = PollData.ADAPTER.decode(reader) else reader.readUnknownField(tag)
                    }
                    return PollResponse(poll, unknown)
                }

                // Redaction returns the same instance unchanged.
                override fun redact(value: PollResponse): PollResponse = value
            }
    }
}
