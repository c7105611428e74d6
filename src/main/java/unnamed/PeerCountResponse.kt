/*
 * Carries a room's peer count as protobuf field 1 (int64). A hand-written Wire adapter encodes it,
 * and any other fields are kept as unknown bytes and written back after it.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: how many peers the room has (1). */
class PeerCountResponse(
    @JvmField val count: Long,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PeerCountResponse> =
            object : ProtoAdapter<PeerCountResponse>(FieldEncoding.LENGTH_DELIMITED, PeerCountResponse::class, null, Syntax.PROTO_3) {
                override fun encodedSize(value: PeerCountResponse): Int =
                    value.unknownFields.size + INT64.encodedSizeWithTag(1, value.count)

                override fun encode(writer: ProtoWriter, value: PeerCountResponse) {
                    INT64.encodeWithTag(writer, 1, value.count)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PeerCountResponse {
                    // A message without field 1 decodes to a count of 0.
                    var count: Long = 0L
                    // forEachTag reads every field and returns the bytes of those read as unknown,
                    // which become the message's unknownFields.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> count = INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PeerCountResponse(count, unknown)
                }

                override fun redact(value: PeerCountResponse): PeerCountResponse = value
            }
    }
}
