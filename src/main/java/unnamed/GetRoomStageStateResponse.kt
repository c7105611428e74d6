package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Room socket message (proto3): the room's stage state, as peer ids: 1 speaker, 2 cohost,
 * 3 listener (each repeated).
 */
class GetRoomStageStateResponse(
    @JvmField val speaker: List<String>,
    @JvmField val cohost: List<String>,
    @JvmField val listener: List<String>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRoomStageStateResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is GetRoomStageStateResponse && unknownFields == other.unknownFields &&
        speaker == other.speaker && cohost == other.cohost && listener == other.listener

    override fun hashCode(): Int = ((unknownFields.hashCode() * 37 + speaker.hashCode()) * 37 + cohost.hashCode()) * 37 + listener.hashCode()

    override fun toString(): String = "GetRoomStageStateResponse(speaker=$speaker, cohost=$cohost, listener=$listener)"

    companion object {
        @JvmField
        val ADAPTER = object : ProtoAdapter<GetRoomStageStateResponse>(
            FieldEncoding.LENGTH_DELIMITED, GetRoomStageStateResponse::class, null, Syntax.PROTO_3,
        ) {
            override fun encodedSize(value: GetRoomStageStateResponse): Int = value.unknownFields.size +
                STRING.asRepeated().encodedSizeWithTag(1, value.speaker) +
                STRING.asRepeated().encodedSizeWithTag(2, value.cohost) +
                STRING.asRepeated().encodedSizeWithTag(3, value.listener)

            override fun encode(writer: ProtoWriter, value: GetRoomStageStateResponse) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.speaker)
                STRING.asRepeated().encodeWithTag(writer, 2, value.cohost)
                STRING.asRepeated().encodeWithTag(writer, 3, value.listener)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GetRoomStageStateResponse {
                val lists = List(3) { ArrayList<String>() }
                val unknownFields = reader.forEachTag { tag ->
                    if (tag in 1..3) lists[tag - 1].add(STRING.decode(reader)) else reader.readUnknownField(tag)
                }
                return GetRoomStageStateResponse(lists[0], lists[1], lists[2], unknownFields)
            }

            override fun redact(value: GetRoomStageStateResponse): GetRoomStageStateResponse =
                throw UnsupportedOperationException("redact is not generated for GetRoomStageStateResponse")
        }
    }
}
