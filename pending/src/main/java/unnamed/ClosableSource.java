package unnamed;

import java.io.Closeable;

public abstract class ClosableSource implements Closeable {
    public abstract long getSize();

    public abstract MimeType getReader();

    public abstract SourceHandle getHandle();

    @Override
    public final void close() {
        // Closing delegates to the handle returned by getHandle.
        CloseUtils.closeQuietly(getHandle());
    }
}
