package unnamed;

/**
 * The fields of a TrackFormat while it is being put together.
 */
public final class TrackFormatBuilder {
    public int selectionFlags;
    public String mimeType;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public int maxInputSize = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
}
