/*
 * An okio Buffer exposed as a ClosableSource handle, whose reported size is the long given at
 * construction and whose media type is null.
 */
package unnamed;

import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSource;

public final class FixedDurationTimeline extends ClosableSource {
    public final long durationUs;
    public final Buffer segmentBase;

    public FixedDurationTimeline(long j, Buffer segmentBase) {
        this.durationUs = j;
        this.segmentBase = segmentBase;
    }

    @Override
    public final BufferedSource getHandle() {
        return this.segmentBase;
    }

    @Override
    public final MediaType getReader() {
        return null;
    }

    @Override
    public final long getSize() {
        return this.durationUs;
    }
}
