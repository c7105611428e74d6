package unnamed;

/**
 * A buffer a sample is read into: its bytes and size, besides its time and flags.
 */
public final class DecoderBuffer extends DecoderInputBuffer {
    public byte[] data;
    public int size;

    public DecoderBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
