package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the playlists of an HLS stream: its listeners, a bundle per media playlist url, the
 * multivariant playlist, the primary playlist's latest snapshot and the error policy.
 */
public final class PlaylistTracker {
    public final CopyOnWriteArrayList<TrackListener> listeners = new CopyOnWriteArrayList<>();
    public final HashMap bundles = new HashMap();
    public final TaskQueue errorPolicy;
    public MultivariantPlaylist multivariantPlaylist;
    public Object primarySnapshot;

    public PlaylistTracker(TaskQueue errorPolicy) {
        this.errorPolicy = errorPolicy;
    }
}
