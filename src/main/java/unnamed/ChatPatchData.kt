/*
 * Holds the chat switches of a preset change as one optional nested message under tag 1. Its
 * adapter delegates that field to ChatFlags' adapter and carries any other tags along as unknown
 * bytes, so the three chat message types nest as patch, data and flags.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: the chat part of a preset change, its switches (1). */
class ChatPatchData(
    @JvmField val flags: ChatFlags?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChatPatchData> =
            object : ProtoAdapter<ChatPatchData>(FieldEncoding.LENGTH_DELIMITED, ChatPatchData::class, null, Syntax.PROTO_3) {
                // Size is the unknown bytes plus the nested flags with their tag; null flags add
                // 0.
                override fun encodedSize(value: ChatPatchData): Int =
                    value.unknownFields.size + ChatFlags.ADAPTER.encodedSizeWithTag(1, value.flags)

                override fun encode(writer: ProtoWriter, value: ChatPatchData) {
                    ChatFlags.ADAPTER.encodeWithTag(writer, 1, value.flags)
                    writer.writeBytes(value.unknownFields)
                }

                // flags stays null unless a tag-1 field appears; a repeated tag 1 overwrites the
                // earlier value.
                override fun decode(reader: ProtoReader): ChatPatchData {
                    var flags: ChatFlags? = null
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> flags = ChatFlags.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ChatPatchData(flags, unknown)
                }

                // Redaction returns the same message unchanged.
                override fun redact(value: ChatPatchData): ChatPatchData = value
            }
    }
}
