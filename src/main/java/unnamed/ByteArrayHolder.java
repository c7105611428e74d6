package unnamed;

import java.nio.charset.Charset;

/**
 * A byte array read from the front, big-endian: the data, the read position and the limit of the
 * valid bytes.
 */
public final class ByteArrayHolder {
    public byte[] data;
    public int position;
    public int limit;

    public ByteArrayHolder(int length) {
        this(new byte[length]);
    }

    public ByteArrayHolder(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }

    public int readInt() {
        return (int) readUnsignedInt();
    }

    /** A flags byte. */
    public long readFlags() {
        return readUnsignedByte();
    }

    /** The low 32 bits of a time, as an unsigned value. */
    public long readTimestamp() {
        return readUnsignedInt();
    }

    public String readString(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }
}
