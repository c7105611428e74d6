// Stand-in for the meeting service's side of the room protocol (part of the meeting-service
// stand-in, test scope): reads a room-socket request by its wire fields where the client's message
// class for it is not in the tree, and writes the replies that have no class either.
package meetingservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.Buffer
import okio.ByteString
import unnamed.SfuSessionDescription

/** The fields of one protobuf message, read without its schema: varints as Long, the rest as bytes. */
class WireFields(bytes: ByteArray?) {
    private val fields = ArrayList<Pair<Int, Any>>()

    init {
        if (bytes != null && bytes.isNotEmpty()) {
            val reader = ProtoReader(Buffer().write(bytes))
            val token = reader.beginMessage()
            while (true) {
                val tag = reader.nextTag()
                if (tag == -1) break
                when (reader.peekFieldEncoding()) {
                    FieldEncoding.VARINT -> fields += tag to reader.readVarint64()
                    FieldEncoding.LENGTH_DELIMITED -> fields += tag to ProtoAdapter.BYTES.decode(reader)
                    else -> reader.skip()
                }
            }
            reader.endMessageAndGetUnknownFields(token)
        }
    }

    private val byteFields get() = fields.mapNotNull { it.second as? ByteString }

    /** The first length-delimited field that is one of [ids]: the id the request names. */
    fun idIn(ids: Collection<String>): String? = byteFields.map { it.utf8() }.firstOrNull { it in ids }

    /** Whether the message sets a varint to a value other than 0 (proto3 leaves out false). */
    val flag: Boolean get() = fields.any { (it.second as? Long ?: 0L) != 0L }

    /** The session description the request carries: the field that decodes as one with SDP in it. */
    fun description(): SfuSessionDescription? = byteFields.firstNotNullOfOrNull {
        runCatching { SfuSessionDescription.ADAPTER.decode(it) as SfuSessionDescription }.getOrNull()
            ?.takeIf { d -> d.sdp.startsWith("v=") }
    }
}

/** A message written field by field, tags in order from 1; null leaves a field out. */
fun wireMessage(vararg values: Any?): ByteArray {
    val buffer = Buffer()
    val writer = ProtoWriter(buffer)
    values.forEachIndexed { index, value ->
        val tag = index + 1
        when (value) {
            null -> {}
            is String -> ProtoAdapter.STRING.encodeWithTag(writer, tag, value)
            is Boolean -> ProtoAdapter.BOOL.encodeWithTag(writer, tag, value)
            is Long -> ProtoAdapter.INT64.encodeWithTag(writer, tag, value)
            is ByteArray -> ProtoAdapter.BYTES.encodeWithTag(writer, tag, ByteString.of(*value))
            else -> throw IllegalArgumentException("no wire form for $value")
        }
    }
    return buffer.readByteArray()
}
