package unnamed;

/**
 * The format chunk of a WAV stream: channels, sample rate, bytes per second, bytes per frame
 * (blockSize) and bits per sample.
 */
public final class PcmHeader {
    public final int channelCount;
    public final int sampleRate;
    public final int averageBytesPerSecond;
    public final int blockSize;
    public final int bitsPerSample;

    public PcmHeader(int channelCount, int sampleRate, int averageBytesPerSecond, int blockSize, int bitsPerSample) {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.averageBytesPerSecond = averageBytesPerSecond;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
    }
}
