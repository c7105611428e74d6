package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Wire adapter of a proto3 message whose fields are numbered 1..n: [fields] gives each field's
 * adapter (a repeated field's element adapter, listed in [repeated]), [values] reads a message's
 * field values in that order, and [build] makes a message from them and its unknown fields.
 * Absent singular fields decode as null.
 */
class FieldMessageAdapter<T : Message2>(
    type: KClass<T>,
    private val fields: List<ProtoAdapter<*>>,
    private val repeated: Set<Int>,
    private val values: (T) -> List<Any?>,
    private val build: (List<Any?>, ByteString) -> T
) : ProtoAdapter<T>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3) {
    @Suppress("UNCHECKED_CAST")
    private fun adapter(index: Int) = fields[index] as ProtoAdapter<Any>

    override fun encodedSize(value: T): Int {
        var size = value.unknownFields.size
        values(value).forEachIndexed { index, field ->
            val tag = index + 1
            if (tag in repeated) (field as List<*>?).orEmpty().forEach { size += adapter(index).encodedSizeWithTag(tag, it) }
            else if (field != null) size += adapter(index).encodedSizeWithTag(tag, field)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: T) {
        values(value).forEachIndexed { index, field ->
            val tag = index + 1
            if (tag in repeated) (field as List<*>?).orEmpty().forEach { adapter(index).encodeWithTag(writer, tag, it) }
            else if (field != null) adapter(index).encodeWithTag(writer, tag, field)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): T {
        val decoded = MutableList<Any?>(fields.size) { if (it + 1 in repeated) ArrayList<Any?>() else null }
        val unknown = reader.forEachTag { tag ->
            if (tag in 1..fields.size) {
                val field = adapter(tag - 1).decode(reader)
                @Suppress("UNCHECKED_CAST")
                if (tag in repeated) (decoded[tag - 1] as MutableList<Any?>).add(field) else decoded[tag - 1] = field
            } else {
                reader.readUnknownField(tag)
            }
        }
        return build(decoded, unknown)
    }

    override fun redact(value: T): T = value
}
