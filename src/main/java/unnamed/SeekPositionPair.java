package unnamed;

/**
 * The seek points around a time: the one at or before it, and the one after it (the same point
 * when the time is hit exactly).
 */
public final class SeekPositionPair {
    public final SeekPosition first;
    public final SeekPosition second;

    public SeekPositionPair(SeekPosition first, SeekPosition second) {
        this.first = first;
        this.second = second;
    }
}
