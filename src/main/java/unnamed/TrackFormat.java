package unnamed;

/**
 * The format of a media track. selectionFlags: bit 0 marks the default track.
 */
public final class TrackFormat {
    public final int selectionFlags;

    public TrackFormat(int selectionFlags) {
        this.selectionFlags = selectionFlags;
    }
}
