package unnamed;

/**
 * What is known of one load: its source and timings.
 */
public final class ConnectionInfo {
}
