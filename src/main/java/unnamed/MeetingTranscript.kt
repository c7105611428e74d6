/*
 * Carries one transcript line as a proto3 message with two optional strings, and converts it to
 * and from bytes through the companion ADAPTER. Encoding writes text as field 1 and language as
 * field 2, then appends the unknown fields kept from decoding, so a message that is read and
 * written again keeps fields this code does not know.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: one line of the meeting's live transcript, its text (1) and language (2). */
class MeetingTranscript(
    @JvmField val text: String?,
    @JvmField val language: String?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MeetingTranscript> =
            object : ProtoAdapter<MeetingTranscript>(FieldEncoding.LENGTH_DELIMITED, MeetingTranscript::class, null, Syntax.PROTO_3) {
                // The size adds up exactly what encode writes; Wire's encodedSizeWithTag counts a
                // null value as zero bytes.
                override fun encodedSize(value: MeetingTranscript): Int =
                    value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.language)

                override fun encode(writer: ProtoWriter, value: MeetingTranscript) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.language)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): MeetingTranscript {
                    var text: String? = null
                    var language: String? = null
                    // forEachTag runs the block once per field and returns the unknown fields
                    // gathered by readUnknownField; a field that never appears stays null.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            2 -> language = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return MeetingTranscript(text, language, unknown)
                }

                // Redaction returns the value unchanged, with no field cleared.
                override fun redact(value: MeetingTranscript): MeetingTranscript = value
            }
    }
}
