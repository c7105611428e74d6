/*
 * Turns raw PCM input into timed samples of whole blocks. The constructor checks that the header's
 * block size equals channels times bytes per sample, then builds the track format. write pulls
 * bytes into the sink until about a tenth of a second is pending, then emits the whole blocks held
 * as one sample, timed from the frames written so far. seekTo resets the time base and the
 * counters, and seekTrack publishes a seek map and sets the format.
 */
package unnamed;

import java.math.RoundingMode;

public final class PcmBlockWriter implements TrackSink {
    public final OutputHub output;
    public final SampleSink sink;
    public final PcmHeader header;
    public final int targetSize;
    public final TrackFormat format;
    public int pendingBytes;
    public long startTimeUs;
    public long framesWritten;

    public PcmBlockWriter(OutputHub outputHub, SampleSink sampleSink, PcmHeader pcmHeader, String str, int i) throws ArgumentException {
        this.output = outputHub;
        this.sink = sampleSink;
        this.header = pcmHeader;
        int i2 = pcmHeader.channelCount;
        int i3 = pcmHeader.sampleRate;
        // Bytes per frame. For example, 2 channels at 16 bits give 4.
        int i4 = (pcmHeader.bitsPerSample * i2) / 8;
        int i5 = pcmHeader.blockSize;
        if (i5 != i4) {
            throw ArgumentException.malformed(null, "Expected block size: " + i4 + "; got: " + i5);
        }
        // Bytes per second. For example, 44100 Hz with 4-byte frames gives 176400, so the bitrate
        // is 1411200 and targetSize is 17640, never less than one block.
        int i6 = i3 * i4;
        int i7 = i6 * 8;
        this.targetSize = Math.max(i4, i6 / 10);
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.mimeType = MimeUtils.normalize(str);
        builder.averageBitrate = i7;
        builder.peakBitrate = i7;
        builder.maxInputSize = this.targetSize;
        builder.channelCount = i2;
        builder.sampleRate = i3;
        builder.pcmEncoding = i;
        this.format = new TrackFormat(builder);
    }

    @Override // unnamed.TrackSink
    public final boolean write(MediaInput dataSource, long length) throws KnownException, MpException, SourceReadException, SourceTimeoutException, SourceStateException, SourceAccessException {
        // Reads until targetSize bytes are pending or length runs out. A -1 from the sink means
        // the input ended, and zeroing length stops the loop.
        while (length > 0) {
            int i = this.pendingBytes;
            int i2 = this.targetSize;
            if (i >= i2) {
                break;
            }
            // Never asks for more than fills the gap up to targetSize.
            int toRead = (int) Math.min(i2 - i, length);
            int bytesRead = this.sink.writeData(dataSource, toRead, true);
            if (bytesRead == -1) {
                length = 0;
            } else {
                this.pendingBytes += bytesRead;
                length -= bytesRead;
            }
        }
        PcmHeader pcmHeader = this.header;
        int i3 = pcmHeader.blockSize;
        // Counts whole blocks only; the bytes of a partial block stay pending for the next call.
        int i4 = this.pendingBytes / i3;
        if (i4 > 0) {
            long j = this.startTimeUs;
            long j2 = this.framesWritten;
            long j3 = pcmHeader.sampleRate;
            int i5 = Flags.API_LEVEL;
            // Time is start + frames × 1,000,000 / sampleRate, rounded down. For example, 44100
            // frames at 44100 Hz is exactly 1 s after start.
            long timeUs = j + Flags.scale(j2, 1000000L, j3, RoundingMode.FLOOR);
            int i6 = i4 * i3;
            int i7 = this.pendingBytes - i6;
            // Passes i6, the bytes of the whole blocks, and i7, the pending bytes left after them.
            this.sink.writeMetadata(timeUs, 1, i6, i7, null);
            this.framesWritten += i4;
            this.pendingBytes = i7;
        }
        // True once all of length was read or the input ended. False means targetSize filled first
        // and the caller must call again.
        return length <= 0;
    }

    @Override // unnamed.TrackSink
    public final void seekTrack(int trackId, long length) {
        PcmHeader pcmHeader = this.header;
        PcmSeekMap seekMap = new PcmSeekMap(pcmHeader, 1, trackId, length);
        this.output.publishSeekMap(seekMap);
        this.sink.setFormat(this.format);
    }

    @Override // unnamed.TrackSink
    public final void seekTo(long position) {
        // New time base after a seek. The pending count and frame count restart from zero.
        this.startTimeUs = position;
        this.pendingBytes = 0;
        this.framesWritten = 0L;
    }
}
