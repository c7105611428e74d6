package unnamed;

/**
 * The stream of samples a renderer reads from.
 */
public interface TrackSampleStream {
}
