package unnamed;

/**
 * A player as the period tracker reads it: l its timeline, J checks it is used on its own thread,
 * Z what it plays (a the timeline, b the playing period), s whether an ad plays, g and h the ad
 * group and ad index, j the content position in milliseconds.
 */
public abstract class TimelinePlayer {
    public Info Z;

    public abstract PeriodTimeline l();

    public abstract void J();

    public abstract boolean s();

    public abstract int g();

    public abstract int h();

    public abstract long j();

    /** The player's playback state: a the timeline, b the period it plays. */
    public static final class Info {
        public final PeriodTimeline a;
        public final MediaPeriodId b;

        public Info(PeriodTimeline timeline, MediaPeriodId periodId) {
            this.a = timeline;
            this.b = periodId;
        }
    }
}
