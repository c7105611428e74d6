/*
 * Multipurpose holder whose data and length mean different things depending on kind. Kind 0 is a
 * growable char buffer for writing quoted, escaped text, and kind 3 is a growable long list. Kind
 * 6 is an 8-byte scratch area for reading variable-length integers, while kinds 1, 2, 4 and 5
 * store a slot array, an IOException, a read/write flag or a name list. Each method casts data to
 * the type its own use expects. The codec methods cache the MediaCodecList entries in data.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class ValueBuffer implements DataWriter, LongSink {
    public Object data;
    public int length;
    /**
     * length counts the chars or longs written for kinds 0 and 3 and the bytes consumed for kind
     * 6; the codec methods pass it as the MediaCodecList kind.
     */
    public final int kind;

    public ValueBuffer(int i) {
        this.kind = i;
        switch (i) {
            case 0:
                this.data = new char[0];
                return;
            case 3:
                this.data = new long[32];
                return;
            case 6:
                this.data = new ByteArrayHolder(8);
                return;
            default:
                return;
        }
    }

    @Override
    public final void writeChar(char c) {
        ensureCapacity(this.length, 1);
        char[] cArr = (char[]) this.data;
        int i = this.length;
        this.length = i + 1;
        cArr[i] = c;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int i) {
        // The first call with null data loads the codec infos of MediaCodecList(length) and caches
        // them; later calls reuse that array, and i must lie within it.
        if (((MediaCodecInfo[]) this.data) == null) {
            this.data = new MediaCodecList(this.length).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.data)[i];
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    public final void addLong(long j) {
        int i = this.length;
        long[] jArr = (long[]) this.data;
        // A full array is doubled before appending, so the 33rd value grows 32 slots to 64.
        if (i == jArr.length) {
            this.data = Arrays.copyOf(jArr, i * 2);
        }
        long[] jArr2 = (long[]) this.data;
        int i2 = this.length;
        this.length = i2 + 1;
        jArr2[i2] = j;
    }

    @Override
    public final int getCodecCount() {
        if (((MediaCodecInfo[]) this.data) == null) {
            this.data = new MediaCodecList(this.length).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.data).length;
    }

    @Override
    public boolean isFeatureSupported(String feature, String mime, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    /**
     * Makes room for i2 more chars after position i, growing to the larger of i + i2 and 2 * i;
     * growth also happens when the array length exactly equals i + i2. Example from an empty
     * buffer: successive writeChar calls grow it to 1, then 2, then 4.
     */
    public final void ensureCapacity(int i, int i2) {
        int i3 = i + i2;
        char[] cArr = (char[]) this.data;
        if (cArr.length <= i3) {
            int i4 = i * 2;
            if (i3 < i4) {
                i3 = i4;
            }
            this.data = Arrays.copyOf(cArr, i3);
        }
    }

    @Override
    public final void writeKey(String str) {
        int length = str.length();
        if (length == 0) {
            return;
        }
        ensureCapacity(this.length, length);
        char[] cArr = (char[]) this.data;
        int i = this.length;
        str.getChars(0, str.length(), cArr, i);
        this.length += length;
    }

    @Override
    public final void writeLong(long v) {
        writeKey(String.valueOf(v));
    }

    @Override
    public final void writeString(String str) {
        int length = str.length() + 2;
        ensureCapacity(this.length, length);
        char[] cArr = (char[]) this.data;
        int i = this.length;
        cArr[i] = '\"';
        int i2 = i + 1;
        int length2 = str.length();
        str.getChars(0, length2, cArr, i2);
        int i3 = length2 + i2;
        for (int i4 = i2; i4 < i3; i4++) {
            char c = cArr[i4];
            byte[] bArr = EscapeTables.escapeMarkers;
            // At the first char with a non-zero escapeMarkers entry, the copy from that point is
            // rewritten in place, one source char at a time. this.data is re-read after each
            // ensureCapacity because it may have been replaced.
            if (c < bArr.length && bArr[c] != 0) {
                int length3 = str.length();
                for (int i5 = i4 - i2; i5 < length3; i5++) {
                    ensureCapacity(i4, 2);
                    char charAt = str.charAt(i5);
                    byte[] bArr2 = EscapeTables.escapeMarkers;
                    if (charAt < bArr2.length) {
                        byte b = bArr2[charAt];
                        if (b != 0) {
                            // Marker 1 writes the whole escapeStrings entry for the char; any
                            // other non-zero marker writes a backslash followed by the marker
                            // itself as a char.
                            if (b == 1) {
                                String str2 = EscapeTables.escapeStrings[charAt];
                                ensureCapacity(i4, str2.length());
                                char[] cArr2 = (char[]) this.data;
                                str2.getChars(0, str2.length(), cArr2, i4);
                                i4 += str2.length();
                                this.length = i4;
                            } else {
                                char[] cArr3 = (char[]) this.data;
                                cArr3[i4] = '\\';
                                cArr3[i4 + 1] = (char) b;
                                i4 += 2;
                                this.length = i4;
                            }
                        } else {
                            char[] cArr4 = (char[]) this.data;
                            cArr4[i4] = (char) charAt;
                            i4++;
                        }
                    } else {
                        char[] cArr5 = (char[]) this.data;
                        cArr5[i4] = (char) charAt;
                        i4++;
                    }
                }
                ensureCapacity(i4, 1);
                ((char[]) this.data)[i4] = '\"';
                this.length = i4 + 1;
                return;
            }
        }
        cArr[i3] = '\"';
        this.length = i3 + 1;
    }

    public final long getLong(int i) {
        if (i < 0 || i >= this.length) {
            StringBuilder sb = StringBuilders.of(i, "Invalid index ", ", size is ");
            sb.append(this.length);
            throw new IndexOutOfBoundsException(sb.toString());
        }
        return ((long[]) this.data)[i];
    }

    public final boolean hasNext() {
        return this.length < ((ArrayList) this.data).size();
    }

    /**
     * Reads a length-prefixed integer. The number of leading zero bits in the first byte gives the
     * number of extra bytes; the first set bit is cleared and the rest is read big-endian.
     * Example: 0x40 then 0x05 gives value 5 and adds 2 to length, while 0x81 alone gives 1. At
     * most 7 extra bytes follow, so together with the first byte they fit the 8-byte holder.
     */
    public final long readVarLong(DataReader source) {
        ByteArrayHolder byteArrayHolder = (ByteArrayHolder) this.data;
        int i = 0;
        source.readFully(byteArrayHolder.data, 0, 1, false);
        int i2 = byteArrayHolder.data[0] & 255;
        // A zero first byte returns Long.MIN_VALUE without adding to length.
        if (i2 == 0) {
            return -9223372036854775808L;
        }
        int i3 = 128;
        int i4 = 0;
        while ((i2 & i3) == 0) {
            i3 >>= 1;
            i4++;
        }
        int i5 = ~i3;
        long i6 = i2 & i5;
        source.readFully(byteArrayHolder.data, 1, i4, false);
        while (i < i4) {
            i++;
            i6 = (byteArrayHolder.data[i] & 255) + (i6 << 8);
        }
        this.length += i4 + 1;
        return i6;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return new String((char[]) this.data, 0, this.length);
            default:
                return super.toString();
        }
    }

    public ValueBuffer(int length, Slot[] bindingMap) {
        this.kind = 1;
        this.length = length;
        this.data = bindingMap;
    }

    public ValueBuffer(int length, IOException exception) {
        this.kind = 2;
        this.data = exception;
        this.length = length;
    }

    public ValueBuffer(ArrayList parentNames) {
        this.kind = 5;
        this.data = parentNames;
    }

    public ValueBuffer(boolean hasRead, boolean hasWritten) {
        this.kind = 4;
        this.length = (hasRead || hasWritten) ? 1 : 0;
    }
}
