/*
 * Immutable holder of a millisecond time, an enabled flag and a count, with the constructor taking
 * the count first.
 */
package unnamed;

public final class TimestampedFlag {
    public final long timeMillis;
    public final boolean enabled;
    public final int count;

    public TimestampedFlag(int count, long millis, boolean enabled) {
        this.timeMillis = millis;
        this.enabled = enabled;
        this.count = count;
    }
}
