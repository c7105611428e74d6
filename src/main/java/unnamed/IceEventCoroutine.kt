package unnamed

import android.os.Trace
// ConnectionStateChanged takes the tree's ConnectionState, whose peer-connection states these are.
import unnamed.ConnectionState as PeerConnectionState

/** Logs an ICE connection state change and forwards it as a connection state event. */
internal suspend fun UnifiedPlan.onMediaIceConnectionStateChanged(state: MediaIceConnectionState) {
  logger.log("Media ICE connection state changed", LogLevel.Info, mapOf("state" to state.name))
  // States are matched by their declaration order.
  when (state.ordinal) {
    // Ordinal 0 emits nothing and reaches neither branch; 2 and 3 both report Connected.
    // Reordering the enum silently changes this mapping.
    1 -> events.emit(MediaSignal(ConnectionStateChanged(PeerConnectionState.Connecting)))
    2, 3 -> events.emit(MediaSignal(ConnectionStateChanged(PeerConnectionState.Connected)))
    4 -> events.emit(MediaSignal(ConnectionStateChanged(PeerConnectionState.Failed)))
    5 -> events.emit(MediaSignal(ConnectionStateChanged(PeerConnectionState.Disconnected)))
    6 -> events.emit(MediaSignal(ConnectionStateChanged(PeerConnectionState.Closed)))
    else -> logger.logUnexpected("Received unknown media ICE connection state")
  }
}

/** Logs a received ICE candidate and forwards it. */
internal suspend fun UnifiedPlan.onMediaIceCandidateReceived(candidate: MediaIceCandidate) {
  logger.log("Media ICE candidate received", LogLevel.Info, mapOf("candidate" to candidate.candidate))
  events.emit(MediaSignal(IceCandidateReceived(candidate)))
}

/** Logs an ICE gathering state change; only the second and third states are forwarded. */
internal suspend fun UnifiedPlan.onMediaIceGatheringStateChanged(state: MediaIceGatheringState) {
  logger.log("Media ICE gathering state changed", LogLevel.Info, mapOf("state" to state.name))
  when (state.ordinal) {
    // Ordinals 1 and 2 emit an update; any other gathering state is only logged.
    1, 2 -> events.emit(MediaSignal(IceGatheringUpdate()))
  }
}

/** Applies the remote description to the peer connection inside a trace section. */
internal suspend fun UnifiedPlan.applyRemoteDescription(description: MediaSessionDescription) {
  // The section is ended in finally, so it closes even if setRemoteDescription throws or the
  // coroutine is cancelled.
  Trace.beginSection(LogUtil.traceName("UnifiedPlan.pc.setRemoteDescription"))
  try {
    _pc.setRemoteDescription(description)
  } finally {
    Trace.endSection()
  }
}
