// Stand-in for native WebRTC's VideoProcessor (no media flows): a capturer observer placed between
// a capturer and its VideoSource.
package realtimekit.org.webrtc;

public interface VideoProcessor extends CapturerObserver {
}
