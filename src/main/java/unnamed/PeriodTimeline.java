package unnamed;

/**
 * A timeline of periods: p whether it has none, l the uid of a period, f the period at an index
 * (filled into the given one), b the index of the period with a uid (-1 when absent).
 */
public abstract class PeriodTimeline {
    public abstract int periodCount();

    public abstract TimelinePeriod f(int periodIndex, TimelinePeriod period, boolean setIds);

    public boolean p() {
        return periodCount() == 0;
    }

    public Object l(int periodIndex) {
        return f(periodIndex, new TimelinePeriod(), true).a;
    }

    public int b(Object uid) {
        for (int i = 0; i < periodCount(); i++) {
            if (java.util.Objects.equals(l(i), uid)) {
                return i;
            }
        }
        return -1;
    }
}
