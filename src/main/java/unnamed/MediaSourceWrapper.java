package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A playlist item's media source: its timeline (content), the callers that prepared it and those
 * enabled, the periods it made, and its event and DRM listeners.
 */
public final class MediaSourceWrapper {
    public final PlaybackTimeline content = new PlaybackTimeline();
    public final ListenerSet mediaSourceEventListeners = new ListenerSet();
    public final ListenerSet drmEventListeners = new ListenerSet();
    public final HashSet<SourceInfoListener> callers = new HashSet<>();
    public final HashSet<SourceInfoListener> enabledCallers = new HashSet<>();
    public final ArrayList<MediaPeriod> periods = new ArrayList<>();
    public MediaTransferListener transferListener;
    public PlaybackScope scope;

    public void prepareSource(SourceInfoListener caller, MediaTransferListener transferListener, PlaybackScope scope) {
        this.transferListener = transferListener;
        this.scope = scope;
        callers.add(caller);
        enabledCallers.add(caller);
    }

    public void disableSource(SourceInfoListener caller) {
        enabledCallers.remove(caller);
    }

    /** The last caller's release frees the source. */
    public void releaseSource(SourceInfoListener caller) {
        callers.remove(caller);
        enabledCallers.remove(caller);
        if (callers.isEmpty()) {
            transferListener = null;
            scope = null;
        }
    }

    /** Lets go of every caller and listener. */
    public void release() {
        callers.clear();
        enabledCallers.clear();
        mediaSourceEventListeners.listeners.clear();
        drmEventListeners.listeners.clear();
        transferListener = null;
        scope = null;
    }

    public void releasePeriod(MediaPeriod period) {
        periods.remove(period);
    }

    public void removeEventListener(Object listener) {
        mediaSourceEventListeners.remove(listener);
    }

    public void removeDrmEventListener(Object listener) {
        drmEventListeners.remove(listener);
    }
}
