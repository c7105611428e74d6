package unnamed;

import java.util.ArrayList;

/**
 * A playlist item: its media source, its id, the index of its first period in the playlist
 * (offset), the ids of its periods in use and whether it was removed.
 */
public final class MediaSourceHolder {
    public final MediaSourceWrapper mediaSource;
    /** The same source, under the name the concatenating source's records use. */
    public final MediaSourceWrapper session;
    public final Object id = new Object();
    public final ArrayList mediaPeriods = new ArrayList();
    public int offset;
    public boolean isRemoved;

    public MediaSourceHolder(MediaSourceWrapper mediaSource) {
        this.mediaSource = mediaSource;
        this.session = mediaSource;
    }
}
