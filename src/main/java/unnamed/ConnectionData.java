package unnamed;

/**
 * The media a load brings: its type, track and times.
 */
public final class ConnectionData {
}
