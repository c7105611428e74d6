package unnamed;

/**
 * Names one stream of a manifest by period, group and stream index; keys sort in that order. A new
 * key names no stream (all indices -1).
 */
public final class StreamKey implements Comparable<StreamKey> {
    public int periodIndex = -1;
    public int groupIndex = -1;
    public int streamIndex = -1;

    @Override
    public int compareTo(StreamKey other) {
        int result = Integer.compare(periodIndex, other.periodIndex);
        if (result == 0) {
            result = Integer.compare(groupIndex, other.groupIndex);
        }
        return result != 0 ? result : Integer.compare(streamIndex, other.streamIndex);
    }
}
