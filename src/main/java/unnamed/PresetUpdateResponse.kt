/*
 * Carries a list of PresetEntry messages in repeated tag 1 and converts it with a Wire adapter.
 * The repeated adapter writes each entry as its own tag-1 record, so an empty list adds no bytes
 * beyond the unknown fields. Decode appends one entry per tag-1 record in wire order and keeps
 * other tags as unknown fields for re-encoding.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: the users whose preset changed and how (1). */
class PresetUpdateResponse(
    @JvmField val entries: List<PresetEntry>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PresetUpdateResponse> =
            object : ProtoAdapter<PresetUpdateResponse>(FieldEncoding.LENGTH_DELIMITED, PresetUpdateResponse::class, null, Syntax.PROTO_3) {
                override fun encodedSize(value: PresetUpdateResponse): Int =
                    value.unknownFields.size + PresetEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)

                override fun encode(writer: ProtoWriter, value: PresetUpdateResponse) {
                    // Entries go first, then the unknown fields, the same order encodedSize
                    // counts.
                    PresetEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PresetUpdateResponse {
                    // A fresh list is made per decode; with no tag-1 records the message decodes
                    // to an empty list, not null.
                    val entries = ArrayList<PresetEntry>()
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> entries.add(PresetEntry.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PresetUpdateResponse(entries, unknown)
                }

                override fun redact(value: PresetUpdateResponse): PresetUpdateResponse = value
            }
    }
}
