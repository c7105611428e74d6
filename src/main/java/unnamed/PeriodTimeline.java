package unnamed;

/**
 * A timeline of periods: whether it has none, the uid of a period, the period at an index (filled
 * into the given one), and the index of the period with a uid (-1 when absent).
 */
public abstract class PeriodTimeline {
    public abstract int periodCount();

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public boolean isEmpty() {
        return periodCount() == 0;
    }

    public Object getUidOfPeriod(int periodIndex) {
        return getPeriod(periodIndex, new TimelinePeriod(), true).uid;
    }

    public int getIndexOfPeriod(Object uid) {
        for (int i = 0; i < periodCount(); i++) {
            if (java.util.Objects.equals(getUidOfPeriod(i), uid)) {
                return i;
            }
        }
        return -1;
    }
}
