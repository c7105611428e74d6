/*
 * Body source that exposes a size, an okhttp MediaType and an okio BufferedSource. close closes
 * that source through okhttp's closeQuietly.
 */
package unnamed;

import java.io.Closeable;
import okhttp3.MediaType;
import okhttp3.internal._UtilCommonKt;
import okio.BufferedSource;

public abstract class ClosableSource implements Closeable {
    public abstract long getSize();

    public abstract MediaType getReader();

    public abstract BufferedSource getHandle();

    @Override
    public final void close() {
        _UtilCommonKt.closeQuietly(getHandle());
    }
}
