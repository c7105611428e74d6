package unnamed

/** A session description that the SFU client negotiates with: its type and SDP text. */
class Request(val type: SessionDescriptionType, val sdp: String) {
    override fun toString(): String = "Request(type=$type, sdp=$sdp)"
}
