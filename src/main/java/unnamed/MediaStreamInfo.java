package unnamed;

/** A media stream that a sent track belongs to, by its id. */
public final class MediaStreamInfo {
    public final String id;

    public MediaStreamInfo(String id) {
        this.id = id;
    }
}
