package unnamed;

/** Time conversions: K milliseconds to microseconds, keeping the unset time. */
public final class MediaTimeConversions {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private MediaTimeConversions() {
    }

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
