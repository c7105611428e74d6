package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import kotlin.collections.ArraysKt;

/**
 * An immutable byte string over data (okio's ByteString shape; SegmentedByteString extends it and
 * keeps its bytes in several arrays instead).
 */
public class UnknownFields {
    public static final UnknownFields EMPTY = new UnknownFields(new byte[0]);
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public final byte[] data;
    public transient int cachedHashCode;

    public UnknownFields(byte[] data) {
        this.data = data;
    }

    public int size() {
        return this.data.length;
    }

    public byte getByte(int pos) {
        return this.data[pos];
    }

    public byte[] internalArray() {
        return this.data;
    }

    public byte[] toByteArray() {
        return this.data.clone();
    }

    /**
     * Copies byteCount bytes starting at sourcePos into targetArray at destinationPos.
     */
    public void copyInto(int sourcePos, int destinationPos, int byteCount, byte[] targetArray) {
        ArraysKt.copyInto(this.data, targetArray, destinationPos, sourcePos, sourcePos + byteCount);
    }

    /**
     * Whether the byteCount bytes at sourcePos equal targetArray's bytes at destinationPos; an
     * out-of-range request is false.
     */
    public boolean rangeEquals(int sourcePos, int destinationPos, int byteCount, byte[] targetArray) {
        if (sourcePos < 0 || sourcePos > this.data.length - byteCount || destinationPos < 0 || destinationPos > targetArray.length - byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (this.data[sourcePos + i] != targetArray[destinationPos + i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the first byteCount bytes of this and other are the same.
     */
    public boolean prefixEquals(int byteCount, UnknownFields other) {
        return other.rangeEquals(0, 0, byteCount, this.data);
    }

    public UnknownFields digest(String algorithm) throws NoSuchAlgorithmException {
        return new UnknownFields(MessageDigest.getInstance(algorithm).digest(this.data));
    }

    /**
     * The bytes in base64.
     */
    public String encoded() {
        return Base64.getEncoder().encodeToString(this.data);
    }

    /**
     * This string with ASCII upper-case letters lowered; this instance when there are none.
     */
    public UnknownFields normalized() {
        for (int i = 0; i < this.data.length; i++) {
            byte c = this.data[i];
            if (c >= 'A' && c <= 'Z') {
                byte[] lowered = this.data.clone();
                for (int j = i; j < lowered.length; j++) {
                    if (lowered[j] >= 'A' && lowered[j] <= 'Z') {
                        lowered[j] = (byte) (lowered[j] + ('a' - 'A'));
                    }
                }
                return new UnknownFields(lowered);
            }
        }
        return this;
    }

    /**
     * The bytes decoded as UTF-8.
     */
    public String asText() {
        return new String(this.data, StandardCharsets.UTF_8);
    }

    /**
     * Appends the first byteCount bytes to buffer.
     */
    public void write(Buffer buffer, int byteCount) {
        buffer.write(this.data, 0, byteCount);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof UnknownFields) {
            UnknownFields that = (UnknownFields) other;
            return that.size() == this.data.length && that.rangeEquals(0, 0, this.data.length, this.data);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = this.cachedHashCode;
        if (hash != 0) {
            return hash;
        }
        hash = Arrays.hashCode(this.data);
        this.cachedHashCode = hash;
        return hash;
    }

    /**
     * "[size=0]" when empty, "[hex=…]" up to 64 bytes, else the size and the first 64 bytes.
     */
    @Override
    public String toString() {
        if (this.data.length == 0) {
            return "[size=0]";
        }
        int shown = Math.min(this.data.length, 64);
        StringBuilder hex = new StringBuilder(shown * 2);
        for (int i = 0; i < shown; i++) {
            hex.append(HEX_DIGITS[(this.data[i] >> 4) & 15]).append(HEX_DIGITS[this.data[i] & 15]);
        }
        if (this.data.length <= 64) {
            return "[hex=" + hex + ']';
        }
        return "[size=" + this.data.length + " hex=" + hex + "…]";
    }
}
