package unnamed;

/**
 * A seek map that passes every call to another; subclasses override what they answer themselves.
 */
public class DelegatingSeekMap implements SeekMapping {
    public final SeekMapping seekMap;

    public DelegatingSeekMap(SeekMapping seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public boolean isSeekable() {
        return seekMap.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return seekMap.getDurationUs();
    }

    @Override
    public SeekPositionPair getSeekPoints(long timeUs) {
        return seekMap.getSeekPoints(timeUs);
    }

    @Override
    public long getByteLength() {
        return seekMap.getByteLength();
    }
}
