/*
 * Encodes and decodes the three chat switches in proto3 wire form through the companion ADAPTER.
 * Size, encode and decode all handle tags 1 to 3 in the same order. A field with any other tag is
 * kept as raw unknown bytes and written out again, so a round trip passes it on.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: a preset's chat switches, public chat (1), private chat (2) and file sharing (3); each may be absent. */
class ChatFlags(
    @JvmField val publicChat: Boolean?,
    @JvmField val privateChat: Boolean?,
    @JvmField val fileSharing: Boolean?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChatFlags> =
            object : ProtoAdapter<ChatFlags>(FieldEncoding.LENGTH_DELIMITED, ChatFlags::class, null, Syntax.PROTO_3) {
                // Must match what encode writes: the unknown bytes plus each present switch with
                // its tag. A null switch adds 0.
                override fun encodedSize(value: ChatFlags): Int =
                    value.unknownFields.size + BOOL.encodedSizeWithTag(1, value.publicChat) +
                        BOOL.encodedSizeWithTag(2, value.privateChat) +
                        BOOL.encodedSizeWithTag(3, value.fileSharing)

                override fun encode(writer: ProtoWriter, value: ChatFlags) {
                    BOOL.encodeWithTag(writer, 1, value.publicChat)
                    BOOL.encodeWithTag(writer, 2, value.privateChat)
                    BOOL.encodeWithTag(writer, 3, value.fileSharing)
                    // Unknown fields are written after the known tags, so bytes the decoder didn't
                    // recognise go out again unchanged.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): ChatFlags {
                    var publicChat: Boolean? = null
                    var privateChat: Boolean? = null
                    var fileSharing: Boolean? = null
                    // forEachTag visits every field and returns the bytes collected by
                    // readUnknownField. If a tag repeats, the later value overwrites the earlier
                    // one.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> publicChat = BOOL.decode(reader)
                            2 -> privateChat = BOOL.decode(reader)
                            3 -> fileSharing = BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // A switch missing from the input stays null, which is not the same as an
                    // explicit false.
                    return ChatFlags(publicChat, privateChat, fileSharing, unknown)
                }

                // Redaction returns the same message unchanged.
                override fun redact(value: ChatFlags): ChatFlags = value
            }
    }
}
