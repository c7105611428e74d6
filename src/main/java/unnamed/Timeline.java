package unnamed;

/**
 * What is to be played, as periods. EMPTY has none.
 */
public class Timeline {
    public static final Timeline EMPTY = new Timeline(0);

    public final int periodCount;

    public Timeline(int periodCount) {
        this.periodCount = periodCount;
    }

    public int getPeriodCount() {
        return periodCount;
    }
}
