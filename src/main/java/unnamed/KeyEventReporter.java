package unnamed;

/** Receives the timing of a handled key event. */
public interface KeyEventReporter {
    void report(boolean handled, Long startTime, Long capturedTime, long eventTime);
}
