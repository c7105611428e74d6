package unnamed;

/** Severity of a call-stats event type: major events are the ones a call's health is judged by. */
public enum CallEventSeverity {
    MAJOR_EVENT,
    MINOR_EVENT
}
