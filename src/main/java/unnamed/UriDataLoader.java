/*
 * Loads the resource at a URI once per load call and hands the open stream to extractor. Its
 * output is kept in the volatile result field so that another thread can read it. cancel does
 * nothing, so a load in progress runs until read finishes or fails.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class UriDataLoader implements Loadable {
    public final TransferDataSource dataSource;
    public final DataSpec dataSpec;
    public final UriStreamParser extractor;
    public final int flags;
    public volatile Object result;
    public final long taskId;

    public UriDataLoader(DataSourceFactory dataSourceFactory, Uri uri, int flags, UriStreamParser extractor) {
        Map map = Collections.EMPTY_MAP;
        Checks.ensureNotNull(uri, "The uri must be set.");
        DataSpec dataSpec = new DataSpec(uri, 1, null, map, 0L, -1L, null, 1);
        this.dataSource = new TransferDataSource(dataSourceFactory);
        this.dataSpec = dataSpec;
        this.flags = flags;
        this.extractor = extractor;
        // Each loader takes a distinct id from the shared counter.
        this.taskId = TaskIds.NEXT_ID.getAndIncrement();
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void load() throws IOException {
        // The byte count is reset so that each load counts only its own transfer.
        this.dataSource.bytesTransferred = 0L;
        DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(this.dataSource, this.dataSpec);
        try {
            dataSourceInputStream.source.open(dataSourceInputStream.dataSpec);
            dataSourceInputStream.opened = true;
            // The URI that the upstream source reports after opening is what read receives, not
            // the one held in dataSpec.
            Uri uri = this.dataSource.upstream.getUri();
            uri.getClass();
            this.result = this.extractor.read(uri, dataSourceInputStream);
        } finally {
            try {
                dataSourceInputStream.close();
            } catch (IOException e) {
                // Errors while closing are ignored.
            }
        }
    }
}
