/*
 * Represents a byte string spread over several byte arrays without joining them. segmentEnds has
 * two halves: entry s holds the cumulative end position of segment s in the logical string, and
 * entry segments.length + s holds where that segment's bytes start inside its own array.
 * Positional operations find the starting segment through ObjectsUtil.segment, then walk forward
 * segment by segment, turning logical positions into array offsets. Operations that need a flat
 * view, such as encoded, normalized and toString, first copy everything out through toByteArray.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import okhttp3.internal._UtilCommonKt;

public final class SegmentedByteString extends UnknownFields {
    public final transient byte[][] segments;
    public final transient int[] segmentEnds;

    public SegmentedByteString(byte[][] segments, int[] segmentEnds) {
        // The base receives the empty instance's data array; the bytes themselves are read only
        // from segments.
        super(UnknownFields.EMPTY.data);
        this.segments = segments;
        this.segmentEnds = segmentEnds;
    }

    @Override
    public final void copyInto(int sourcePos, int destinationPos, int byteCount, byte[] targetArray) {
        targetArray.getClass();
        long d = this.size();
        long j = (long) byteCount;
        _UtilCommonKt.checkOffsetAndCount(d, sourcePos, j);
        _UtilCommonKt.checkOffsetAndCount(targetArray.length, destinationPos, j);
        int sourceLimitPos = sourcePos + byteCount;
        // s is the index of the segment that holds sourcePos.
        int s = ObjectsUtil.segment(this, sourcePos);

        int i;
        while (sourcePos < sourceLimitPos) {
            if (s == 0) {
                i = 0;
            } else {
                i = this.segmentEnds[s - 1];
            }

            int segmentSize = this.segmentEnds[s] - i;
            int n = this.segmentEnds[this.segments.length + s];
            // Example: with segmentEnds {4, 10, 0, 2}, copying 5 bytes from position 3 takes 1
            // byte from segment 0 at array index 3, then 4 bytes from segment 1 starting at array
            // index 2.
            int m = Math.min(sourceLimitPos, segmentSize + i) - sourcePos;
            int j2 = sourcePos - i + n;
            ArraysKt.copyInto(this.segments[s], targetArray, destinationPos, j2, j2 + m);
            destinationPos += m;
            sourcePos += m;
            ++s;
        }

    }

    /** @noinspection ReassignedVariable*/
    @Override
    public final UnknownFields digest(String algorithm) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        byte[][] segments = this.segments;
        int segmentCount = segments.length;
        int s = 0;

        for (int previousEnd = 0; s < segmentCount; ++s) {
            // end holds the segment's array offset and start holds its cumulative end, so start
            // minus previousEnd is the segment's byte count, and the bytes are fed to the digest
            // in order.
            int end = this.segmentEnds[segmentCount + s];
            int start = this.segmentEnds[s];
            messageDigest.update(this.segments[s], end, start - previousEnd);
            previousEnd = start;
        }
        byte[] digest = messageDigest.digest();
        Objects.requireNonNull(digest);
        return new UnknownFields(digest);
    }

    @Override
    public final int size() {
        // The last cumulative end is the total length.
        return this.segmentEnds[this.segments.length - 1];
    }

    @Override
    public final String encoded() {
        return (new UnknownFields(this.toByteArray())).encoded();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof UnknownFields) {
            UnknownFields that = (UnknownFields) other;
            // Sizes must match first; prefixEquals then has the other string compare itself
            // against each segment slice across the whole length.
            return that.size() == this.size() && this.prefixEquals(this.size(), that);
        }
        return false;
    }

    @Override
    public final byte[] internalArray() {
        return this.toByteArray();
    }

    @Override
    public final byte getByte(int pos) {
        byte[][] segments = this.segments;
        // The bounds check uses the total length before the segment is located.
        _UtilCommonKt.checkOffsetAndCount((long) this.segmentEnds[segments.length - 1], pos, 1L);
        int s = ObjectsUtil.segment(this, pos);
        int segmentStart;
        if (s == 0) {
            segmentStart = 0;
        } else {
            segmentStart = this.segmentEnds[s - 1];
        }

        int segmentOffset = this.segmentEnds[this.segments.length + s];
        // Example: with segmentEnds {4, 10, 0, 2}, position 6 falls in segment 1, so it reads
        // array index 6 - 4 + 2 = 4.
        return segments[s][pos - segmentStart + segmentOffset];
    }

    @Override
    public final boolean rangeEquals(int sourcePos, int destinationPos, int byteCount, byte[] targetArray) {
        targetArray.getClass();
        // Out-of-range arguments return false instead of throwing.
        if (sourcePos < 0 || sourcePos > this.size() - byteCount || destinationPos < 0 || destinationPos > targetArray.length - byteCount) {
            return false;
        }
        int sourceLimitPos = sourcePos + byteCount;
        int s = ObjectsUtil.segment(this, sourcePos);

        while (sourcePos < sourceLimitPos) {
            int start;
            if (s == 0) {
                start = 0;
            } else {
                start = this.segmentEnds[s - 1];
            }

            int segmentSize = this.segmentEnds[s] - start;
            int end = this.segmentEnds[this.segments.length + s];
            int m = Math.min(sourceLimitPos, segmentSize + start) - sourcePos;
            // p maps sourcePos into the backing array, so segment[i + p] is the byte at logical
            // position sourcePos + i.
            final int p = sourcePos - start + end;
            byte[] segment = this.segments[s];
            Objects.requireNonNull(segment);

            for (int i = 0; i < m; i++) {
                if (segment[i + p] != targetArray[i + destinationPos]) {
                    return false;
                }
            }

            destinationPos += m;
            sourcePos += m;
            ++s;
        }

        return true;
    }

    /** @noinspection ReassignedVariable*/
    @Override
    public final int hashCode() {
        int hash = this.cachedHashCode;
        // A cached value of 0 counts as not yet computed, so a string whose hash really is 0 is
        // recomputed on each call.
        if (hash != 0) {
            return hash;
        } else {
            hash = 1;
            byte[][] segments = this.segments;
            int segmentCount = segments.length;
            int previousEnd = 0;
            int s = 0;
            while (s < segmentCount) {
                int offset = this.segmentEnds[segmentCount + s];
                int segmentEnd = this.segmentEnds[s];
                byte[] segment = segments[s];
                int limit = segmentEnd - previousEnd + offset;

                for (int pos = offset; pos < limit; ++pos) {
                    // The same multiply-by-31 step runs over signed bytes in logical order, so the
                    // result does not depend on how the bytes are split across segments.
                    hash = hash * 31 + segment[pos];
                }
                ++s;
                previousEnd = segmentEnd;
            }
            this.cachedHashCode = hash;
        }
        return hash;
    }

    @Override
    public final boolean prefixEquals(int startIdx, UnknownFields other) {
        other.getClass();
        // A prefix longer than this string gives false.
        if (this.size() - startIdx < 0) {
            return false;
        }
        int s = ObjectsUtil.segment(this, 0);

        int segmentSize;
        int segmentOffset;
        int i;
        for (segmentOffset = 0; segmentOffset < startIdx; ) {
            int n;
            if (s == 0) {
                n = 0;
            } else {
                n = this.segmentEnds[s - 1];
            }

            segmentSize = this.segmentEnds[s] - n;
            i = this.segmentEnds[this.segments.length + s];
            int j = Math.min(startIdx, segmentSize + n) - segmentOffset;
            // other compares its bytes at segmentOffset with this segment's array, starting at the
            // mapped index segmentOffset - n + i, for j bytes.
            if (!other.rangeEquals(segmentOffset, segmentOffset - n + i, j, this.segments[s])) {
                return false;
            }
            segmentOffset += j;
            ++s;
        }

        return true;
    }

    @Override
    public final UnknownFields normalized() {
        return (new UnknownFields(this.toByteArray())).normalized();
    }

    @Override
    public final byte[] toByteArray() {
        byte[] result = new byte[this.size()];
        int sourcePos = 0;
        byte[][] segments = this.segments;
        int segmentSize = segments.length;
        int pos = 0;

        int segmentOffset;
        // pos carries the previous cumulative end, so length is each segment's byte count;
        // sourcePos is the write position in result.
        for (int i = 0; i < segmentSize; pos = segmentOffset) {
            int end = this.segmentEnds[segmentSize + i];
            segmentOffset = this.segmentEnds[i];
            byte[] segment = segments[i];
            int length = segmentOffset - pos;
            ArraysKt.copyInto(segment, result, sourcePos, end, length + end);
            sourcePos += length;
            ++i;
        }

        return result;
    }

    @Override
    public final void write(Buffer buffer, int byteCount) {
        int startPos = 0;

        int endPos;
        // Writing always starts at logical position 0, so the first byteCount bytes are appended.
        for (int targetPos = ObjectsUtil.segment(this, 0); startPos < byteCount; startPos = endPos) {
            int i;
            if (targetPos == 0) {
                i = 0;
            } else {
                i = this.segmentEnds[targetPos - 1];
            }

            int segmentSize = this.segmentEnds[targetPos] - i;
            int n = this.segmentEnds[this.segments.length + targetPos];
            int m = Math.min(byteCount, segmentSize + i) - startPos;
            int j = startPos - i + n;
            endPos = startPos + m;
            // Each slice from j to j + m of the segment's array is wrapped in a new Segment and
            // linked into the buffer.
            Segment newSegment = new Segment(this.segments[targetPos], j, j + m, true, false);
            // An empty buffer gets the segment as a one-element circular list; otherwise the
            // segment is pushed after the tail, head.prev.
            if (buffer.head == null) {
                newSegment.prev = newSegment;
                newSegment.next = newSegment;
                buffer.head = newSegment;
            } else {
                Segment tail = buffer.head.prev;
                tail.push(newSegment);
            }
            ++targetPos;
        }

        // The buffer size is raised once by byteCount after all segments are linked.
        buffer.size += (long) byteCount;
    }

    @Override
    public final String toString() {
        return (new UnknownFields(this.toByteArray())).toString();
    }

    @Override
    public final String asText() {
        throw null;
    }
}
