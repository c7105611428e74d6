package unnamed

import kotlinx.serialization.json.JsonObject

/** The `data` of the participant-details answer: the room, the participant, the session and the socket edge host. */
class ParticipantDetails(json: JsonObject) : JsonView(json) {
    val room: RoomDetails? get() = obj("room")?.let(::RoomDetails)
    val participant: ParticipantEntry get() = ParticipantEntry(child("participant"))
    val session: SessionEntry get() = SessionEntry(child("session"))
    val socketEdge: SocketEdge get() = SocketEdge(child("socketEdge"))
}
