/*
 * Models one room-socket frame as a proto3 message and converts it to and from bytes with Wire
 * through the companion ADAPTER. Encoding leaves out event 0, an empty messageId, and a null
 * payload or metadata. Decoding starts from those same defaults, so a round trip restores each
 * field. Unrecognised tags survive as unknown fields, which are written back after the known ones.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * One frame of the "Sockrates" room socket, sent as a websocket binary frame: 1 event, 2 id of the
 * message (for requests, the id the reply carries back), 3 payload (the event's own protobuf
 * message), 4 metadata (never filled by this client).
 */
class SockratesMessage(
    @JvmField val event: Int,
    @JvmField val messageId: String,
    @JvmField val payload: ByteString?,
    @JvmField val metadata: ByteString?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message2(ADAPTER, unknownFields) {
    /** The event and the message id under the names the reply resolver (DispatchFunction2) reads. */
    @JvmField val eventCode: Int = event
    @JvmField val requestId: String = messageId

    /**
     * Compares the unknown fields too, so two frames with the same four fields but different
     * unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean = other === this || (other is SockratesMessage &&
        unknownFields == other.unknownFields && event == other.event && messageId == other.messageId &&
        payload == other.payload && metadata == other.metadata)

    override fun hashCode(): Int {
        // A cached 0 means the hash is not yet computed; a hash that works out to 0 is simply
        // recomputed on each call, with the same result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + event
            result = result * 37 + messageId.hashCode()
            result = result * 37 + (payload?.hashCode() ?: 0)
            result = result * 37 + (metadata?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String =
        "SockratesMessage{event=$event, messageId=$messageId, payload=$payload, metadata=$metadata}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SockratesMessage> = object : ProtoAdapter<SockratesMessage>(
            FieldEncoding.LENGTH_DELIMITED, SockratesMessage::class, null, Syntax.PROTO_3, null,
        ) {
            // Must count exactly the bytes encode writes; for event 5 and messageId "ab" alone
            // that is 2 for tag 1 plus 4 for tag 2, so 6.
            override fun encodedSize(value: SockratesMessage): Int {
                var size = value.unknownFields.size
                if (value.event != 0) size += UINT32.encodedSizeWithTag(1, value.event)
                if (value.messageId != "") size += STRING.encodedSizeWithTag(2, value.messageId)
                // A null payload adds nothing; an empty non-null one still costs two bytes, tag
                // and zero length.
                size += BYTES.encodedSizeWithTag(3, value.payload)
                size += BYTES.encodedSizeWithTag(4, value.metadata)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SockratesMessage) {
                if (value.event != 0) UINT32.encodeWithTag(writer, 1, value.event)
                if (value.messageId != "") STRING.encodeWithTag(writer, 2, value.messageId)
                BYTES.encodeWithTag(writer, 3, value.payload)
                BYTES.encodeWithTag(writer, 4, value.metadata)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writers fill the buffer from its end, so fields go in backwards here to come
            // out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SockratesMessage) {
                writer.writeBytes(value.unknownFields)
                BYTES.encodeWithTag(writer, 4, value.metadata)
                BYTES.encodeWithTag(writer, 3, value.payload)
                if (value.messageId != "") STRING.encodeWithTag(writer, 2, value.messageId)
                if (value.event != 0) UINT32.encodeWithTag(writer, 1, value.event)
            }

            override fun decode(reader: ProtoReader): SockratesMessage {
                var event = 0
                var messageId = ""
                var payload: ByteString? = null
                var metadata: ByteString? = null
                // forEachTag hands each tag to this block and returns the bytes of every field
                // passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = UINT32.decode(reader)
                        2 -> messageId = STRING.decode(reader)
                        3 -> payload = BYTES.decode(reader)
                        4 -> metadata = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Absent fields keep their defaults; if a tag repeats, the last value read wins.
                return SockratesMessage(event, messageId, payload, metadata, unknownFields)
            }

            // Callers asking for a redacted copy get an UnsupportedOperationException.
            override fun redact(value: SockratesMessage): SockratesMessage =
                throw UnsupportedOperationException("redact is not generated for SockratesMessage")
        }
    }
}
