package unnamed

/** The peer-joined broadcast (a PeerJoinBroadcastResponse) as typed callers decode it: its [peer] is the participant that joined. */
object PeerJoinedMessage {
    @JvmField
    val ADAPTER = Adapter()

    class Adapter {
        fun decode(bytes: ByteArray): PeerJoinBroadcastResponse =
            PeerJoinBroadcastResponse.ADAPTER.decode(bytes) as PeerJoinBroadcastResponse
    }
}

val PeerJoinBroadcastResponse.peer: RoomParticipants?
    get() = participant

/** The joined peer's id. */
val RoomParticipants.id: String?
    get() = peerId
