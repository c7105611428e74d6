// Stand-in for native WebRTC's Loggable (no media flows): receiver of injected log messages.
package realtimekit.org.webrtc;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
