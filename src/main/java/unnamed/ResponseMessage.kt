package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Syntax

/**
 * The server's answer to a transport request, as the transport's handler hands it back: its data by key.
 * It is also the room socket's error reply (event 65535), whose payload carries the [error].
 */
open class ResponseMessage(@JvmField val data: Map<String, Any?>) {
    /** The error the reply carries, null when none. */
    @JvmField val error: String? = data["error"] as String?

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter2 = ResponseMessageAdapter(FieldEncoding.LENGTH_DELIMITED, ResponseMessage::class, Syntax.PROTO_3, null)
    }
}
