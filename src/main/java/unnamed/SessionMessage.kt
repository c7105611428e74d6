/*
 * Defines a proto3 room message with a kind string (tag 1) and raw payload bytes (tag 2). A
 * hand-written Wire adapter sizes, writes and reads exactly those two fields and passes any other
 * tags through as unknown fields.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: a message broadcast in the room, its kind (1, e.g. "spotlight") and its payload (2). */
class SessionMessage(
    @JvmField val kind: String,
    @JvmField val content: ByteString,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    val payload: ByteString get() = content

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionMessage> =
            object : ProtoAdapter<SessionMessage>(FieldEncoding.LENGTH_DELIMITED, SessionMessage::class, null, Syntax.PROTO_3) {
                // This must add up the same parts that encode writes, the unknown bytes plus each
                // tagged field, or the length written for the message will not match its bytes.
                override fun encodedSize(value: SessionMessage): Int =
                    value.unknownFields.size + STRING.encodedSizeWithTag(1, value.kind) + BYTES.encodedSizeWithTag(2, value.content)

                override fun encode(writer: ProtoWriter, value: SessionMessage) {
                    STRING.encodeWithTag(writer, 1, value.kind)
                    BYTES.encodeWithTag(writer, 2, value.content)
                    // Unknown fields are written last, after the known tags.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): SessionMessage {
                    // These are the values used when a tag is absent: an empty kind and empty
                    // content.
                    var kind = ""
                    var content = ByteString.EMPTY
                    // forEachTag returns the unknown fields it collected. If a tag repeats, the
                    // later value overwrites the earlier one.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> kind = STRING.decode(reader)
                            2 -> content = BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SessionMessage(kind, content, unknown)
                }

                // Redaction returns the message unchanged, so the kind and payload still appear in
                // redacted output.
                override fun redact(value: SessionMessage): SessionMessage = value
            }
    }
}
