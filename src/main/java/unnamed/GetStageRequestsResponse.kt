/*
 * Holds the list of requests to join the stage, and has a hand-written adapter. The list is
 * written under tag 1 as one tagged entry per request, followed by the unknown fields. Decoding
 * collects each tag-1 entry in arrival order. Any other tag is kept as unknown bytes.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Room-protocol message: the requests to join the stage (1). */
class GetStageRequestsResponse(
    @JvmField val requests: List<StageRequest>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message2(ADAPTER, unknownFields) {
    /** No requests. */
    constructor() : this(emptyList())

    /** The requests, as the stage controller reads them. */
    val stageRequests: List<StageRequest> get() = requests
    companion object {
        /**
         * The cast gives the request adapter a concrete type, so asRepeated can encode and size a
         * List<StageRequest>.
         */
        @Suppress("UNCHECKED_CAST")
        private val STAGE_REQUEST = StageRequest.ADAPTER as ProtoAdapter<StageRequest>

        @JvmField
        val ADAPTER: ProtoAdapter<GetStageRequestsResponse> =
            object : ProtoAdapter<GetStageRequestsResponse>(FieldEncoding.LENGTH_DELIMITED, GetStageRequestsResponse::class, null, Syntax.PROTO_3) {
                // The size is the unknown-field bytes plus the bytes for each request, each with
                // its own tag. An empty list adds 0 bytes.
                override fun encodedSize(value: GetStageRequestsResponse): Int =
                    value.unknownFields.size + STAGE_REQUEST.asRepeated().encodedSizeWithTag(1, value.requests)

                override fun encode(writer: ProtoWriter, value: GetStageRequestsResponse) {
                    // With an empty list, nothing is written for tag 1, so the message decodes
                    // back to an empty list.
                    STAGE_REQUEST.asRepeated().encodeWithTag(writer, 1, value.requests)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): GetStageRequestsResponse {
                    val requests = ArrayList<StageRequest>()
                    // forEachTag reads every field and returns the unknown ones as a ByteString.
                    // That ByteString goes into the new message, so the fields survive being
                    // encoded again.
                    val unknown = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 entry is decoded as one request and appended. Entries
                            // therefore stay in the order they appeared on the wire.
                            1 -> requests.add(StageRequest.ADAPTER.decode(reader) as StageRequest)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return GetStageRequestsResponse(requests, unknown)
                }

                // Returns the same message unchanged, so redacting hides nothing.
                override fun redact(value: GetStageRequestsResponse): GetStageRequestsResponse = value
            }
    }
}
