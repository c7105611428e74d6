package unnamed;

/**
 * What to exclude after a failed load (type 1: the location, 2: the track) and for how long.
 */
public final class FallbackChoice {
    public final int type;
    public final long durationMs;

    public FallbackChoice(int type, long durationMs) {
        this.type = type;
        this.durationMs = durationMs;
    }
}
