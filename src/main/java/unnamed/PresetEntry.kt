/*
 * Encodes and decodes one user's preset change with a hand-written Wire adapter: encodedSize,
 * encode and decode all use tag 1 for userId and tag 2 for chatPatch. Unknown fields collected in
 * decode are written again after the known ones on encode. encodedSize must add exactly what
 * encode writes, since an enclosing message prefixes this one with that length.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: a preset change for one user (1) and its patch (2). */
class PresetEntry(
    @JvmField val userId: String,
    @JvmField val chatPatch: ChatPatch?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PresetEntry> =
            object : ProtoAdapter<PresetEntry>(FieldEncoding.LENGTH_DELIMITED, PresetEntry::class, null, Syntax.PROTO_3) {
                override fun encodedSize(value: PresetEntry): Int =
                    value.unknownFields.size + STRING.encodedSizeWithTag(1, value.userId) +
                        ChatPatch.ADAPTER.encodedSizeWithTag(2, value.chatPatch)

                override fun encode(writer: ProtoWriter, value: PresetEntry) {
                    // userId is written even when empty; chatPatch is skipped when null, because
                    // Wire's encodeWithTag writes nothing for a null value.
                    STRING.encodeWithTag(writer, 1, value.userId)
                    ChatPatch.ADAPTER.encodeWithTag(writer, 2, value.chatPatch)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PresetEntry {
                    // An absent tag 1 leaves userId empty, and a repeated tag keeps its last
                    // value.
                    var userId: String = ""
                    var chatPatch: ChatPatch? = null
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> userId = STRING.decode(reader)
                            2 -> chatPatch = ChatPatch.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PresetEntry(userId, chatPatch, unknown)
                }

                override fun redact(value: PresetEntry): PresetEntry = value
            }
    }
}
