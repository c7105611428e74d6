package unnamed

import realtimekit.org.webrtc.NetworkChangeDetector

/**
 * Keeps the room socket's [socket] connected flag, by [kind]: 0 as the socket's connection listener
 * (true when it opens, false when it disconnects), 1 as the device's network observer (a change to
 * no network leaves the socket disconnected).
 */
class SocketStateCallback(private val socket: SfuSocket, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (kind == 0) {
            socket.connected = state == true
        } else if (state == NetworkChangeDetector.ConnectionType.CONNECTION_NONE) {
            socket.connected = false
        }
    }
}
