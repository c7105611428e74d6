package unnamed

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** SFU signalling message (proto3): Asks the SFU to create (connect) a transport: whether it consumes (receives), and the client's local description. */
class CreateWebRtcTransportRequest(
    @JvmField val consuming: Boolean,
    @JvmField val description: SfuSessionDescription?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateWebRtcTransportRequest, Nothing>(ADAPTER, unknownFields) {
    /** The connect step's form: a subscriber's description asks for a consuming transport. */
    constructor(description: SfuSessionDescription) : this(description.target == TransportRole.SUBSCRIBER, description)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

    override fun equals(other: Any?): Boolean = other is CreateWebRtcTransportRequest && ADAPTER.sameFields(this, other)

    override fun hashCode(): Int = ADAPTER.fieldsHash(this)

    override fun toString(): String = "CreateWebRtcTransportRequest(consuming=${consuming}, description=${description})"

    companion object {
        @JvmField
        val ADAPTER = SfuMessageAdapter(
            CreateWebRtcTransportRequest::class,
            listOf(
            SfuField(1, ProtoAdapter.BOOL, false) { it.consuming },
            SfuField(2, SfuSessionDescription.ADAPTER, null) { it.description },
            ),
        ) { v, unknownFields -> CreateWebRtcTransportRequest(v[0] as Boolean, v[1] as SfuSessionDescription?, unknownFields) }
    }
}
