/*
 * Runs SocketController.reconnectSockets under runTest's virtual clock against a local port where
 * nothing listens, so every socket open fails. One reconnection must reset the self participant
 * once and give self and the service the same new peer id. It must also publish one
 * PeerIdChangedEvent and report 14 RECONNECTING states and a final FAILED, numbered 1 to 15. A
 * second reconnection, cancelled from the state listener during its backoff, must leave the
 * controller not reconnecting.
 */
package unnamed

import java.net.ServerSocket
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SocketControllerBackoffTest {
    @Test
    fun reconnectRetriesWithGrowingDelaysThenFailsAndACancelledOneLetsTheNextStart() = runTest {
        // A port with nothing listening: every open of the room socket is refused.
        val port = ServerSocket(0).use { it.localPort }
        val service = SfuSocket(WebSocketConnection(), "client", 1000L)
        service.baseUrl = "127.0.0.1:$port"
        service.roomName = "room"
        service.authToken = "token"
        service.secure = false
        // self starts with a known peer id so the test can see it replaced and compare it with the
        // published event.
        val self = object : PeerIdHolder {
            override var peerId: String? = "old-peer"
        }
        var resets = 0
        val room = object : RoomControllerImpl {
            override val components = object : RoomComponents {
                override val selfParticipant: Any = object : SelfParticipantController {
                    override fun reset() {
                        resets++
                    }
                }
            }
        }
        val events = LockedTrackSet(7)
        val published = ArrayList<Any?>()
        // Collects every event the controller publishes, so the single PeerIdChangedEvent can be
        // picked out below.
        events.addListener({ event: Any? -> published.add(event) })
        // The test's own scope is passed last, so the controller's backoff delays advance the
        // virtual clock that currentTime reads.
        val controller = SocketController({ service }, events, MutableStateFlow(true), { self }, { room }, this)
        val states = ArrayList<SocketConnectionState>()
        controller.stateListener = { states.add(it) }

        controller.reconnectSockets()

        assertEquals(1, resets)
        assertNotEquals("old-peer", self.peerId)
        assertEquals(self.peerId, service.peerId)
        assertEquals(15, states.size)
        assertEquals((1..14).map { ConnectionStatus.RECONNECTING }, states.take(14).map { it.status })
        assertEquals((1..15).toList(), states.map { it.attempt })
        assertEquals(ConnectionStatus.FAILED, states.last().status)
        // 1 s doubled after each failure up to 30 s: 1 + 2 + 4 + 8 + 16 + 9 * 30 seconds.
        assertEquals(301_000L, currentTime)
        assertFalse(controller.reconnecting)
        val changed = published.filterIsInstance<PeerIdChangedEvent>().single()
        assertEquals("old-peer", changed.oldPeerId)
        assertEquals(self.peerId, changed.newPeerId)

        // Cancelled in its backoff delay, a reconnection leaves the next one free to start.
        lateinit var retry: Job
        // launch under runTest does not run its body until join yields, so retry is already
        // assigned when the listener first fires.
        controller.stateListener = { if (it.status == ConnectionStatus.RECONNECTING) retry.cancel() }
        retry = launch { controller.reconnectSockets() }
        retry.join()
        // The flag must be cleared even though the job was cancelled, or the next reconnectSockets
        // would find a reconnection still marked as running.
        assertFalse(controller.reconnecting)
    }
}
