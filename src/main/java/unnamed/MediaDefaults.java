package unnamed;

/** Default settings of the local streams that LocalMediaStreamFactory builds. */
public final class MediaDefaults {
    public static final MediaDefaults INSTANCE = new MediaDefaults();

    private MediaDefaults() {
    }
}
