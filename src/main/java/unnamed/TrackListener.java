package unnamed;

import android.net.Uri;

/**
 * Listens to an HLS playlist tracker: told when a playlist load ends, and released when removed.
 */
public interface TrackListener {
    void release();

    /** Returns whether the failed load should be retried at once. */
    boolean onLoadCompleted(Uri uri, ValueBuffer loadErrorInfo, boolean forceRetry);
}
