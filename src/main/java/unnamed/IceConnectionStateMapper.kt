/*
 * Converts WebRTC's ICE connection state into the app's IceConnectionState, one value for each
 * WebRTC constant; IceStates.fromWebRtc delegates here.
 */
package unnamed

import realtimekit.org.webrtc.PeerConnection

/** Maps the WebRTC ICE connection state to the state of the same name. */
object IceConnectionStateMapper {
    /**
     * There is no else branch, so as an expression the when must name every constant of the WebRTC
     * enum.
     */
    fun of(state: PeerConnection.IceConnectionState): IceConnectionState = when (state) {
        PeerConnection.IceConnectionState.NEW -> IceConnectionState.New
        PeerConnection.IceConnectionState.CHECKING -> IceConnectionState.Checking
        PeerConnection.IceConnectionState.CONNECTED -> IceConnectionState.Connected
        PeerConnection.IceConnectionState.COMPLETED -> IceConnectionState.Completed
        PeerConnection.IceConnectionState.FAILED -> IceConnectionState.Failed
        PeerConnection.IceConnectionState.DISCONNECTED -> IceConnectionState.Disconnected
        PeerConnection.IceConnectionState.CLOSED -> IceConnectionState.Closed
    }
}
