package unnamed;

/**
 * A period of a timeline: its uid, its position in its window (microseconds), and the start times
 * of its ad groups (microseconds, ascending; Long.MIN_VALUE for a postroll).
 */
public final class TimelinePeriod {
    public Object uid;
    public long positionInWindowUs;
    public long[] adGroupTimesUs = new long[0];

    /** Sets the period's uid, position in its window and ad group times, and returns it. */
    public TimelinePeriod set(Object uid, long positionInWindowUs, long[] adGroupTimesUs) {
        this.uid = uid;
        this.positionInWindowUs = positionInWindowUs;
        this.adGroupTimesUs = adGroupTimesUs;
        return this;
    }

    /** The index of the first ad group after the position (microseconds), or -1 when none is. */
    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        for (int i = 0; i < adGroupTimesUs.length; i++) {
            long time = adGroupTimesUs[i];
            if (time == Long.MIN_VALUE || time > positionUs) {
                return i;
            }
        }
        return -1;
    }
}
