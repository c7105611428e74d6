/*
 * Forwards each WebRTC log line to RtkLogger from a single shared instance. It adds a "WebRTC: "
 * prefix to the text and passes WebRTC's tag as a one-entry "tag" map.
 */
package unnamed;

import java.util.Collections;

import realtimekit.org.webrtc.Loggable;
import realtimekit.org.webrtc.Logging;

/** Hands WebRTC's log lines to the SDK logger, at the matching level and with WebRTC's tag. */
public final class WebRtcLogger implements Loggable {
    public static final WebRtcLogger INSTANCE = new WebRtcLogger();

    private WebRtcLogger() {
    }

    @Override
    public void onLogMessage(String message, Logging.Severity severity, String tag) {
        LogLevel level;
        switch (severity) {
            case LS_ERROR:
                level = LogLevel.Error;
                break;
            case LS_WARNING:
                level = LogLevel.Warn;
                break;
            case LS_INFO:
                level = LogLevel.Info;
                break;
            // Any other severity, such as verbose or none, is logged at Debug.
            default:
                level = LogLevel.Debug;
        }
        RtkLogger.INSTANCE.log("WebRTC: " + message, level, Collections.singletonMap("tag", tag));
    }
}
