/*
 * Carries a chat history reply as a list of chat messages under repeated tag 1. Its adapter sizes,
 * writes and reads the list in proto3 form and keeps unrecognised fields as raw bytes.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: the reply to a chat history request, its messages (1). */
class ChatMessagesResponse(
    @JvmField val messages: List<ChatMessage>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    companion object {
        /**
         * The shared chat message adapter is cast once to its typed form, so asRepeated and decode
         * work with ChatMessage values.
         */
        @Suppress("UNCHECKED_CAST")
        private val CHAT_MESSAGE = ChatMessage.ADAPTER as ProtoAdapter<ChatMessage>

        @JvmField
        val ADAPTER: ProtoAdapter<ChatMessagesResponse> =
            object : ProtoAdapter<ChatMessagesResponse>(FieldEncoding.LENGTH_DELIMITED, ChatMessagesResponse::class, null, Syntax.PROTO_3) {
                // asRepeated sizes each message as its own tag-1 field; an empty list adds 0.
                override fun encodedSize(value: ChatMessagesResponse): Int =
                    value.unknownFields.size + CHAT_MESSAGE.asRepeated().encodedSizeWithTag(1, value.messages)

                override fun encode(writer: ProtoWriter, value: ChatMessagesResponse) {
                    CHAT_MESSAGE.asRepeated().encodeWithTag(writer, 1, value.messages)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): ChatMessagesResponse {
                    val messages = ArrayList<ChatMessage>()
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 field holds one message, and decode appends them in wire
                            // order. Three tag-1 fields give a three-item list; none gives an
                            // empty list, never null.
                            1 -> messages.add(CHAT_MESSAGE.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ChatMessagesResponse(messages, unknown)
                }

                // Redaction returns the same reply unchanged.
                override fun redact(value: ChatMessagesResponse): ChatMessagesResponse = value
            }
    }
}
