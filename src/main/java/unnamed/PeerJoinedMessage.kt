package unnamed

/** Another name callers use for the peer-joined broadcast: its [peer] is the participant that joined. */
typealias PeerJoinedMessage = PeerJoinBroadcastResponse

val PeerJoinBroadcastResponse.peer: RoomParticipants?
    get() = participant

/** The joined peer's id. */
val RoomParticipants.id: String?
    get() = peerId
