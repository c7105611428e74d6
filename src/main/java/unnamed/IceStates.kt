package unnamed

import realtimekit.org.webrtc.PeerConnection

/** The same mapping under the name the transport events use. */
object IceStates {
    fun fromWebRtc(state: PeerConnection.IceConnectionState): IceConnectionState = IceConnectionStateMapper.of(state)
}
