/*
 * Extends BaseTimeSpan with start and end times, passing the source and the two other times to the
 * base constructor.
 */
package unnamed;

public final class TimeSpan extends BaseTimeSpan {
    public final long endTime;
    public final long startTime;

    public TimeSpan(SpanSource spanSource, long firstTime, long secondTime, long startTime, long endTime) {
        super(spanSource, firstTime, secondTime);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
