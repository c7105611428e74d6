package unnamed;

/**
 * A subtitle decoder's input. Queued inputs are ordered end-of-stream last, then by time, then by
 * the order they were queued in.
 */
public final class SubtitleInputBuffer extends DecoderInputBuffer implements Comparable<SubtitleInputBuffer> {
    public long queueIndex;

    public SubtitleInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    @Override
    public int compareTo(SubtitleInputBuffer other) {
        if (hasFlag(4) != other.hasFlag(4)) {
            return hasFlag(4) ? 1 : -1;
        }
        int byTime = Long.compare(timeUs, other.timeUs);
        return byTime != 0 ? byTime : Long.compare(queueIndex, other.queueIndex);
    }
}
