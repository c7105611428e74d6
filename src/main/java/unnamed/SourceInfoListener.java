package unnamed;

/**
 * The playlist as the caller that prepared an item's source.
 */
public final class SourceInfoListener {
    public final MediaSourceList owner;

    public SourceInfoListener(MediaSourceList owner) {
        this.owner = owner;
    }
}
