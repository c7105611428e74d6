package unnamed;

import android.os.SystemClock;

/**
 * The state the tracker keeps for one media playlist: until when (elapsed realtime) it is excluded.
 */
public final class PlaylistBundle {
    public long excludeUntilMs;

    /** Excludes the playlist for durationMs from now. */
    public static void excludeFor(PlaylistBundle bundle, long durationMs) {
        bundle.excludeUntilMs = SystemClock.elapsedRealtime() + durationMs;
    }
}
