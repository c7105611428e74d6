/*
 * Reacts to playlist load failures for a PlaylistTracker. It counts the variants that are
 * currently excluded, asks the fallback selection what to do, and may exclude the failed URI's
 * bundle for a while. release unregisters this listener from the tracker.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;

public final class SourceListener implements TrackListener {
    public final PlaylistTracker owner;

    public SourceListener(PlaylistTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void release() {
        this.owner.listeners.remove(this);
    }

    @Override
    public final boolean onLoadCompleted(Uri uri, ValueBuffer loadErrorInfo, boolean z) {
        int i = 0;
        PlaylistTracker tracker = this.owner;
        HashMap hashMap = tracker.bundles;
        // When the tracker already has a primary snapshot, nothing is counted or excluded.
        if (tracker.primarySnapshot != null) {
            return false;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MultivariantPlaylist playlist = tracker.multivariantPlaylist;
        int bufferFlags = BufferFlags.value;
        List list = playlist.variants;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            PlaylistBundle bundle = (PlaylistBundle) hashMap.get(((VariantEntry) list.get(i2)).url);
            // A bundle counts as excluded while the elapsed-realtime clock is still before its
            // excludeUntilMs; variants with no bundle are not counted.
            if (bundle != null && elapsedRealtime < bundle.excludeUntilMs) {
                i++;
            }
        }
        // Example: 4 variants, 1 of them still excluded, give FallbackInfo(1, 0, 4, 1).
        FallbackInfo loadErrorInfo2 = new FallbackInfo(1, 0, tracker.multivariantPlaylist.variants.size(), i);
        tracker.errorPolicy.getClass();
        FallbackChoice resolveLoadErrorLoop = TaskQueue.selectFallback(loadErrorInfo2, loadErrorInfo);
        if (resolveLoadErrorLoop != null && resolveLoadErrorLoop.type == 2) {
            PlaylistBundle failedBundle = (PlaylistBundle) hashMap.get(uri);
            if (failedBundle != null) {
                PlaylistBundle.excludeFor(failedBundle, resolveLoadErrorLoop.durationMs);
            }
        }
        // Every path returns false.
        return false;
    }
}
