// Stand-in for native WebRTC's RTCStatsCollectorCallback (no media flows): receives the report
// that PeerConnection.getStats builds.
package realtimekit.org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
