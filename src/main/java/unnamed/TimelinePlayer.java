package unnamed;

/**
 * A player as the period tracker reads it: its timeline, a check that it is used on its own thread,
 * what it plays (playbackInfo), whether an ad plays, the ad group and ad index, and the content
 * position in milliseconds.
 */
public abstract class TimelinePlayer {
    public Info playbackInfo;

    public abstract PeriodTimeline getCurrentTimeline();

    public abstract void verifyApplicationThread();

    public abstract boolean isPlayingAd();

    public abstract int getCurrentAdGroupIndex();

    public abstract int getCurrentAdIndexInAdGroup();

    public abstract long getContentPositionMs();

    /** The player's playback state: the timeline and the period it plays. */
    public static final class Info {
        public final PeriodTimeline timeline;
        public final MediaPeriodId periodId;

        public Info(PeriodTimeline timeline, MediaPeriodId periodId) {
            this.timeline = timeline;
            this.periodId = periodId;
        }
    }
}
