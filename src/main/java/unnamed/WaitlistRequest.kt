/*
 * Encodes and decodes one waiting participant, the item type of WaitingRoomRequests, with a Wire
 * proto3 adapter. The sizer, the writer and the reader each handle the six string fields in tag
 * order, 1 to 6. Unknown tags are carried as raw bytes and written after those fields.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: a participant waiting to be let in: peer (1), user (2), name (3), picture (4), custom participant id (5) and preset (6). */
class WaitlistRequest(
    @JvmField val peerId: String,
    @JvmField val userId: String,
    @JvmField val displayName: String,
    @JvmField val picture: String?,
    @JvmField val customParticipantId: String?,
    @JvmField val presetName: String?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WaitlistRequest> =
            object : ProtoAdapter<WaitlistRequest>(FieldEncoding.LENGTH_DELIMITED, WaitlistRequest::class, null, Syntax.PROTO_3) {
                // The size must match what encode writes: each string's tagged size plus the kept
                // unknown bytes. A null picture, custom participant id or preset name adds
                // nothing, because Wire sizes and writes nothing for a null value.
                override fun encodedSize(value: WaitlistRequest): Int =
                    value.unknownFields.size + STRING.encodedSizeWithTag(1, value.peerId) +
                        STRING.encodedSizeWithTag(2, value.userId) +
                        STRING.encodedSizeWithTag(3, value.displayName) +
                        STRING.encodedSizeWithTag(4, value.picture) +
                        STRING.encodedSizeWithTag(5, value.customParticipantId) +
                        STRING.encodedSizeWithTag(6, value.presetName)

                override fun encode(writer: ProtoWriter, value: WaitlistRequest) {
                    STRING.encodeWithTag(writer, 1, value.peerId)
                    STRING.encodeWithTag(writer, 2, value.userId)
                    STRING.encodeWithTag(writer, 3, value.displayName)
                    STRING.encodeWithTag(writer, 4, value.picture)
                    STRING.encodeWithTag(writer, 5, value.customParticipantId)
                    STRING.encodeWithTag(writer, 6, value.presetName)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): WaitlistRequest {
                    // If tags 1 to 3 are absent they decode to empty strings, while the last three
                    // fields stay null. For example, a message without tag 1 still builds a
                    // request whose peerId is "".
                    var peerId: String = ""
                    var userId: String = ""
                    var displayName: String = ""
                    var picture: String? = null
                    var customParticipantId: String? = null
                    var presetName: String? = null
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // wins.
                            1 -> peerId = STRING.decode(reader)
                            2 -> userId = STRING.decode(reader)
                            3 -> displayName = STRING.decode(reader)
                            4 -> picture = STRING.decode(reader)
                            5 -> customParticipantId = STRING.decode(reader)
                            6 -> presetName = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown bytes are passed on so that encoding the request again writes
                    // them back.
                    return WaitlistRequest(peerId, userId, displayName, picture, customParticipantId, presetName, unknown)
                }

                // Redaction leaves every field in place and returns the same object.
                override fun redact(value: WaitlistRequest): WaitlistRequest = value
            }
    }
}
