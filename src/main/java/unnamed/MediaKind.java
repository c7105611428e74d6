package unnamed;

/** Kind of a media track or transceiver. */
public enum MediaKind {
    Audio,
    Video;

    /** The audio producer kind, under the name the join completion compares with. */
    public static final ProducerKind AUDIO = ProducerKind.AUDIO;
}
