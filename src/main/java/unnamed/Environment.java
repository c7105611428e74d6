package unnamed;

/** Which setup of the call-stats service the meeting reports to. */
public enum Environment {
    STAGING,
    PRODUCTION
}
