package unnamed

/** A session description that the SFU client negotiates with: its type and SDP text. */
class SessionDescription(val type: SessionDescriptionType, val sdp: String) {
    override fun toString(): String = "SessionDescription(type=$type, sdp=$sdp)"
}

/** The name RealtimeKitSfuClient gives to a session description. */
typealias Request = SessionDescription

/** The name RealtimeKitSfuClient gives to the role (publisher or subscriber) a description is sent for. */
typealias SdpType = TransportRole
