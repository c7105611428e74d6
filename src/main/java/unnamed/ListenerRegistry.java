package unnamed;

/**
 * Receives a track's format when a read gives the format instead of a sample.
 */
public final class ListenerRegistry {
    public TrackFormat format;
}
