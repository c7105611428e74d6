package unnamed;

/**
 * The timeline of what is being played: the source's timeline once known, a placeholder before.
 */
public final class PlaybackTimeline {
    public Timeline timeline = Timeline.EMPTY;

    /** The number of items (periods) the timeline holds. */
    public int itemCount() {
        return timeline.getPeriodCount();
    }
}
