package unnamed;

/**
 * Which player a media source is prepared for.
 */
public final class PlaybackScope {
}
