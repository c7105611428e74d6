package unnamed;

import okio.Timeout;

/**
 * Bytes held in a circular list of segments starting at head; size is the total readable count.
 */
public final class Buffer implements Sink {
    public Segment head;
    public long size;

    /**
     * Returns the tail segment if it is writable and has room for minimumCapacity bytes, otherwise
     * appends a fresh segment from the pool.
     */
    public final Segment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (this.head == null) {
            Segment result = SegmentPool.take();
            this.head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        Segment tail = this.head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    /**
     * The number of bytes in full segments: all of them except a tail that can still take more.
     */
    public final long completeSegmentByteCount() {
        long result = this.size;
        if (result == 0L) {
            return 0L;
        }
        Segment tail = this.head.prev;
        if (tail.limit < Segment.SIZE && tail.owner) {
            result -= (long) (tail.limit - tail.pos);
        }
        return result;
    }

    public final void write(byte[] source, int offset, int byteCount) {
        int limit = offset + byteCount;
        while (offset < limit) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(limit - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        this.size += (long) byteCount;
    }

    /**
     * Moves byteCount bytes from the head of source to the end of this buffer.
     */
    @Override
    public final void write(long byteCount, Buffer source) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        if (byteCount < 0L || byteCount > source.size) {
            throw new ArrayIndexOutOfBoundsException("size=" + source.size + " byteCount=" + byteCount);
        }
        while (byteCount > 0L) {
            Segment segment = source.head;
            int toMove = (int) Math.min(byteCount, (long) (segment.limit - segment.pos));
            write(segment.data, segment.pos, toMove);
            segment.pos += toMove;
            source.size -= (long) toMove;
            if (segment.pos == segment.limit) {
                source.head = segment.pop();
                SegmentPool.recycle(segment);
            }
            byteCount -= (long) toMove;
        }
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
    }

    @Override
    public String toString() {
        return "Buffer(size=" + this.size + ')';
    }
}
