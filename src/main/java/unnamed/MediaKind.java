package unnamed;

/** Kind of a media track or transceiver. */
public enum MediaKind {
    Audio,
    Video
}
