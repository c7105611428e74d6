package unnamed;

/**
 * Reads a byte array as bits, most significant first.
 */
public final class ParsableBitArray {
    public byte[] data;
    public final int byteLimit;
    private int byteOffset;
    private int bitOffset;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    public void setBytePosition(int position) {
        byteOffset = position;
        bitOffset = 0;
    }

    public void skipBits(int count) {
        int bits = bitOffset + count;
        byteOffset += bits / 8;
        bitOffset = bits % 8;
    }

    /** The next count bits (at most 32) as an int. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            skipBits(1);
        }
        return value;
    }
}
