/*
 * An immutable snapshot of a TrackFormatBuilder's fields, taken once at construction.
 */
package unnamed;

/**
 * The format of a media track. selectionFlags: bit 0 marks the default track. Values not known are
 * -1.
 */
public final class TrackFormat {
    public final int selectionFlags;
    public final String mimeType;
    public final int averageBitrate;
    public final int peakBitrate;
    public final int maxInputSize;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;

    /**
     * Each field is copied here, so later changes to the builder do not alter this format; because
     * the builder starts every numeric field except selectionFlags at -1, values never set read as
     * unknown.
     */
    public TrackFormat(TrackFormatBuilder builder) {
        this.selectionFlags = builder.selectionFlags;
        this.mimeType = builder.mimeType;
        this.averageBitrate = builder.averageBitrate;
        this.peakBitrate = builder.peakBitrate;
        this.maxInputSize = builder.maxInputSize;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
    }
}
