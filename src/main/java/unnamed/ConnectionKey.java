package unnamed;

/**
 * Which media period of a source a load belongs to.
 */
public final class ConnectionKey {
}
