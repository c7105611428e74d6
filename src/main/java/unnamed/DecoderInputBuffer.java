package unnamed;

/**
 * A buffer of encoded input: its time and flags (4: end of stream). bufferReplacementMode says
 * how the data array may be replaced when too small.
 */
public class DecoderInputBuffer {
    public final int bufferReplacementMode;
    public long timeUs;
    public int flags;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
    }
}
