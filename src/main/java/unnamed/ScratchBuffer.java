package unnamed;

/**
 * A window of a NAL unit's bytes (data from offset up to limit), read as bits.
 */
public final class ScratchBuffer {
    public byte[] data;
    public int offset;
    public int limit;

    public ScratchBuffer(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
