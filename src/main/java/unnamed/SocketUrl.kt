package unnamed

import java.net.URLEncoder
import java.util.UUID

/** A new random id for the local peer. */
fun generateUuid(): UUID = UUID.randomUUID()

/**
 * The room socket's websocket url on [baseUrl] (a host) for [peerId] in [roomName], authorised by
 * [authToken]; [previousPeerId], when given, tells the service which peer this one replaces.
 */
fun buildSocketUrl(baseUrl: String, peerId: String, roomName: String, authToken: String, secure: Boolean, previousPeerId: String?): String {
    fun enc(value: String) = URLEncoder.encode(value, "UTF-8")
    val scheme = if (secure) "wss" else "ws"
    val url = StringBuilder("$scheme://$baseUrl/ws?roomName=${enc(roomName)}&peerId=${enc(peerId)}&authToken=${enc(authToken)}")
    if (previousPeerId != null) url.append("&previousPeerId=").append(enc(previousPeerId))
    return serviceUrl(url.toString())
}
