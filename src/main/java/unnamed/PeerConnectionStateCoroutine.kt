/*
 * Maps a WebRTC peer-connection state onto the app's own ConnectionState and emits it as a
 * ConnectionStateChanged event on the owner's event channel. Each instance carries a single state.
 * The when covers all six WebRTC states one to one, so it needs no else branch.
 */
package unnamed

import realtimekit.org.webrtc.PeerConnection

class PeerConnectionStateCoroutine(
    private val owner: PeerConnectionWrapper,
    private val state: PeerConnection.PeerConnectionState,
) {

    suspend fun run() {

        val channel = owner.eventChannel

        val connectionState = when (state) {
            PeerConnection.PeerConnectionState.NEW -> ConnectionState.New
            PeerConnection.PeerConnectionState.CONNECTING -> ConnectionState.Connecting
            PeerConnection.PeerConnectionState.CONNECTED -> ConnectionState.Connected
            PeerConnection.PeerConnectionState.DISCONNECTED -> ConnectionState.Disconnected
            PeerConnection.PeerConnectionState.FAILED -> ConnectionState.Failed
            PeerConnection.PeerConnectionState.CLOSED -> ConnectionState.Closed
        }
        channel.emit(ConnectionStateChanged(connectionState))
    }
}
