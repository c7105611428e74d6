package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The room socket as the spotlight code sends on it: [client] sends events to chosen peers. */
class RoomSocketService(@JvmField val socket: SfuSocket) {
    val client: RoomSocketService
        get() = this

    /**
     * Sends [event] with [payload] to the peers named (broadcast to peers): the body is the JSON
     * object {"type": event, "peerIds": [...], "payload": payload}.
     */
    suspend fun emitToPeers(event: String, peerIds: List<String?>, payload: JsonObject): SocketResult {
        val body = JsonObject(
            mapOf(
                "type" to JsonPrimitive(event),
                "peerIds" to JsonArray(peerIds.map { JsonPrimitive(it) }),
                "payload" to payload
            )
        )
        return socket.send(SocketEventCode.BROADCAST_TO_PEERS.id, body.toString().encodeToByteArray())
    }
}
