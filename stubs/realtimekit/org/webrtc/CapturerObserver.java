// Stand-in for native WebRTC's CapturerObserver (no media flows): told when a capturer starts and
// stops. No frames are ever delivered.
package realtimekit.org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
