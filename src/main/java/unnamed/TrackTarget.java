package unnamed;

/**
 * The track a media reader writes its samples to.
 */
public interface TrackTarget {
}
