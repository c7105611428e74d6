package unnamed;

/**
 * Keeps up to 64 KiB of unused segments so that buffers do not allocate a new array for every
 * write. Shared segments are never pooled, since their arrays are still referenced elsewhere.
 */
public final class SegmentPool {
    public static final long MAX_SIZE = 64 * 1024;

    private static Segment next;
    private static long byteCount;

    private SegmentPool() {
    }

    public static synchronized Segment take() {
        Segment result = next;
        if (result == null) {
            return new Segment();
        }
        next = result.next;
        result.next = null;
        byteCount -= Segment.SIZE;
        return result;
    }

    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) {
            return;
        }
        synchronized (SegmentPool.class) {
            if (byteCount + Segment.SIZE > MAX_SIZE) {
                return;
            }
            byteCount += Segment.SIZE;
            segment.next = next;
            segment.pos = 0;
            segment.limit = 0;
            next = segment;
        }
    }
}
