package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/** One field of an SFU signalling message: its tag, its adapter, its proto3 default (left out on the wire) and how to read it. */
class SfuField<M>(val tag: Int, val adapter: ProtoAdapter<*>, val default: Any?, val get: (M) -> Any?)

/**
 * Proto3 adapter of an SFU signalling message made of [fields]: fields equal to their default are
 * not written (a repeated field has an `asRepeated()` adapter and an empty list as default), unknown
 * fields are kept, and [build] makes the message from the decoded values (in
 * the order of [fields]) and the unknown fields.
 */
class SfuMessageAdapter<M : Message<M, Nothing>>(
    type: KClass<M>,
    private val fields: List<SfuField<M>>,
    private val build: (Array<Any?>, ByteString) -> M,
) : ProtoAdapter<M>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3) {
    @Suppress("UNCHECKED_CAST")
    private fun adapterOf(field: SfuField<M>) = field.adapter as ProtoAdapter<Any?>

    override fun encodedSize(value: M): Int {
        var size = value.unknownFields.size
        for (field in fields) {
            val v = field.get(value)
            if (v != field.default) size += adapterOf(field).encodedSizeWithTag(field.tag, v)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: M) {
        for (field in fields) {
            val v = field.get(value)
            if (v != field.default) adapterOf(field).encodeWithTag(writer, field.tag, v)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): M {
        val values = Array(fields.size) { fields[it].default }
        val unknownFields = reader.forEachTag { tag ->
            val index = fields.indexOfFirst { it.tag == tag }
            if (index < 0) {
                reader.readUnknownField(tag)
            } else {
                // A repeated field (its adapter decodes a list) adds each occurrence to the list.
                val decoded = fields[index].adapter.decode(reader)
                val previous = values[index]
                values[index] = if (previous is List<*> && decoded is List<*>) previous + decoded else decoded
            }
        }
        return build(values, unknownFields)
    }

    override fun redact(value: M): M = value

    fun sameFields(first: M, second: M): Boolean =
        first.unknownFields == second.unknownFields && fields.all { it.get(first) == it.get(second) }

    fun fieldsHash(value: M): Int = fields.fold(value.unknownFields.hashCode()) { hash, field -> hash * 37 + (field.get(value)?.hashCode() ?: 0) }
}
