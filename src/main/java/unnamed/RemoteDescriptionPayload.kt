package unnamed

/** Transport event: the server's description for the transport to apply. */
class RemoteDescriptionPayload(@JvmField val description: SessionDescription) : TransportHandle {
    /** The description, as the transport's connect step reads the SFU's reply. */
    val parameters: SessionDescription
        get() = description
}

/** The name the transport's connect step gives to the SFU's reply to its connect request. */
typealias ConnectTransportResponse = RemoteDescriptionPayload
