// Stand-in for native WebRTC's Logging (no media flows): forwards the stand-in's messages to the
// injected Loggable when they reach its minimum severity.
package realtimekit.org.webrtc;

public final class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static Loggable loggable;
    private static Severity minSeverity = Severity.LS_NONE;

    private Logging() {
    }

    static synchronized void injectLoggable(Loggable injected, Severity severity) {
        loggable = injected;
        minSeverity = severity != null ? severity : Severity.LS_NONE;
    }

    static void log(Severity severity, String tag, String message) {
        Loggable target;
        Severity min;
        synchronized (Logging.class) {
            target = loggable;
            min = minSeverity;
        }
        if (target != null && min != Severity.LS_NONE && severity.ordinal() >= min.ordinal()) {
            target.onLogMessage(message, severity, tag);
        }
    }

    static void e(String tag, String message) {
        log(Severity.LS_ERROR, tag, message);
    }
}
