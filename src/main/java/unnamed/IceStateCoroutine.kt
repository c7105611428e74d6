/*
 * Maps a WebRTC ICE connection state through IceStates.fromWebRtc and emits it, wrapped in a
 * ResourceHandle, on the wrapper's events flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import realtimekit.org.webrtc.PeerConnection

class IceStateCoroutine(val source: PeerConnectionWrapper, val iceState: PeerConnection.IceConnectionState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.events.emit(ResourceHandle(IceStates.fromWebRtc(iceState)))
    }
}
