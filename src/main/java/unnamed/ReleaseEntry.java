package unnamed;

/**
 * What the playlist must undo to release an item's source: the source, the caller that prepared
 * it and the listener registered on it.
 */
public final class ReleaseEntry {
    public final MediaSourceWrapper mediaSource;
    public final SourceInfoListener sourceInfoListener;
    public final TransportInit eventListener;

    public ReleaseEntry(MediaSourceWrapper mediaSource, SourceInfoListener sourceInfoListener, TransportInit eventListener) {
        this.mediaSource = mediaSource;
        this.sourceInfoListener = sourceInfoListener;
        this.eventListener = eventListener;
    }
}
