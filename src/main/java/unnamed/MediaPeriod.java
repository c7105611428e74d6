package unnamed;

/**
 * A period of a media source, which loads and exposes its samples.
 */
public interface MediaPeriod {
}
