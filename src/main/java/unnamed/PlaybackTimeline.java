package unnamed;

/**
 * The timeline of what is being played.
 */
public final class PlaybackTimeline {
}
