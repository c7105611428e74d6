package unnamed

/** The name the waitlist host's socket request gives to the waiting-room requests message. */
typealias GetWaitingRoomRequestsResponse = WaitingRoomRequests

/** The requests, as the socket request reads them. */
val WaitingRoomRequests.requests: List<WaitlistRequest>
    get() = items

// The names the socket request gives to a request's fields, in the order the socket event
// handler reads the same fields into a WaitlistedParticipant.
val WaitlistRequest.requestId: String
    get() = peerId
val WaitlistRequest.userName: String
    get() = displayName
val WaitlistRequest.profilePicture: String?
    get() = picture
val WaitlistRequest.role: String?
    get() = customParticipantId
val WaitlistRequest.timestamp: String?
    get() = presetName
