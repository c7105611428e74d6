/*
 * Wraps the chat part of a preset change as one optional nested message under tag 1. The companion
 * adapter sizes, writes and reads it in proto3 form through ChatPatchData's adapter and keeps
 * other tags as unknown bytes.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: a preset change's patch, its chat part (1). */
class ChatPatch(
    @JvmField val chat: ChatPatchData?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChatPatch> =
            object : ProtoAdapter<ChatPatch>(FieldEncoding.LENGTH_DELIMITED, ChatPatch::class, null, Syntax.PROTO_3) {
                // A null chat part adds nothing to the size, only the unknown bytes count.
                override fun encodedSize(value: ChatPatch): Int =
                    value.unknownFields.size + ChatPatchData.ADAPTER.encodedSizeWithTag(1, value.chat)

                override fun encode(writer: ProtoWriter, value: ChatPatch) {
                    ChatPatchData.ADAPTER.encodeWithTag(writer, 1, value.chat)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): ChatPatch {
                    var chat: ChatPatchData? = null
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            // The nested message is decoded by ChatPatchData's own adapter; if tag
                            // 1 repeats, the last one is kept.
                            1 -> chat = ChatPatchData.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Without a tag-1 field, chat stays null.
                    return ChatPatch(chat, unknown)
                }

                // Redaction returns the same patch unchanged.
                override fun redact(value: ChatPatch): ChatPatch = value
            }
    }
}
