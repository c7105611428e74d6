// Stand-in for what the meeting service holds (part of the meeting-service stand-in, test scope):
// meetings and their rooms, created on first use, the peers in each room with their transports,
// producers and consumers, and a read-only view of them for tests and the run command.
package meetingservice

import io.ktor.websocket.DefaultWebSocketSession
import java.util.UUID
import kotlin.random.Random
import unnamed.MediaSection
import unnamed.SocketPeer

fun randomId(length: Int): String = buildString { repeat(length) { append("abcdefghijklmnopqrstuvwxyz0123456789"[Random.nextInt(36)]) } }

/** A meeting as the REST side knows it: its session and organisation. */
class Meeting(val id: String, val orgId: String) {
    val sessionId: String = UUID.randomUUID().toString()
}

/** The room of a meeting on the room socket: the peers connected to it. */
class Room(val name: String) {
    val uuid: String = UUID.randomUUID().toString()
    val createdAt: Long = System.currentTimeMillis() / 1000
    val peers = LinkedHashMap<String, Peer>()

    fun joinedPeers() = peers.values.filter { it.joined }
}

/** One connected client: its socket, what it said of itself on joining, and its media. */
class Peer(val id: String, val session: DefaultWebSocketSession) {
    var info: SocketPeer? = null
    var joined = false
    val transports = LinkedHashMap<String, Transport>()
    val producers = LinkedHashMap<String, Producer>()
    val consumers = LinkedHashMap<String, Consumer>()
}

/** A WebRTC transport of a peer: [consuming] for the one the SFU sends on. */
class Transport(val id: String, val consuming: Boolean, val endpoint: SfuEndpoint) {
    var nextMid = 0
    /** The client's latest description of this transport (its offer, or its answer to the SFU's offer). */
    var clientSdp: String? = null
}

/** What a peer sends: [offerSdp] is the client's offer that brought it, [mid] its section there. */
class Producer(
    val id: String, val peerId: String, val kind: String, var paused: Boolean, val screenShare: Boolean,
    val offerSdp: String?, val msid: String?,
) {
    /** A fresh copy of the producer's own m= section of its offer. */
    fun section(): MediaSection = producerSection(offerSdp!!, msid, kind)
}

/** What a peer receives of another peer's producer, on its consuming transport under [mid]. */
class Consumer(val id: String, val producerId: String, val transportId: String, val mid: String, var paused: Boolean)

/** Read-only views for tests and the run command. */
data class ProducerView(val id: String, val kind: String, val paused: Boolean, val screenShare: Boolean)
data class ConsumerView(val id: String, val producerId: String, val paused: Boolean)
data class PeerView(val id: String, val name: String?, val joined: Boolean, val producers: List<ProducerView>, val consumers: List<ConsumerView>)

fun Peer.view() = PeerView(
    id, info?.displayName, joined,
    producers.values.map { ProducerView(it.id, it.kind, it.paused, it.screenShare) },
    consumers.values.map { ConsumerView(it.id, it.producerId, it.paused) },
)
