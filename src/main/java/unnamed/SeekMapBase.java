/*
 * Converts between times and byte positions of a constant-bitrate stream. The constructor works
 * out the byte count after b and the duration once. getSeekPoints turns a time into a
 * frame-aligned position and turns that back into the time it starts at. When the requested time
 * lies past that point, it adds the next frame as the second point.
 */
package unnamed;

/**
 * Seeking in a constant-bitrate stream: byte positions follow from times through the bitrate,
 * aligned to whole frames from the first frame's position b. e is the bitrate in bits per second.
 */
public class SeekMapBase implements SeekMapping {
    public final long inputLength;
    public final long b;
    public final int e;
    public final int frameBytes;
    public final boolean allowSeeksIfLengthUnknown;
    public final long streamBytes;
    public final long durationUs;

    public SeekMapBase(long inputLength, long firstFramePosition, int bitrate, int frameBytes, boolean allowSeeksIfLengthUnknown) {
        this.inputLength = inputLength;
        this.b = firstFramePosition;
        this.e = bitrate;
        // A frameBytes of -1 becomes 1, so positions then align to single bytes and positionAt
        // never divides by -1.
        this.frameBytes = frameBytes == -1 ? 1 : frameBytes;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
        this.streamBytes = inputLength == -1 ? -1 : inputLength - firstFramePosition;
        this.durationUs = inputLength == -1 ? MediaTimeConversions.TIME_UNSET : timeAt(inputLength);
    }

    private long timeAt(long position) {
        // At 128000 bit/s, 16000 bytes past b give 16000 * 8000000 / 128000 = 1000000 us;
        // positions before b count as 0.
        return Math.max(0L, position - b) * 8000000L / e;
    }

    private long positionAt(long timeUs) {
        long offset = timeUs * e / 8000000L;
        // Rounds down to a frame start and then caps at the last frame: 1000000 us at 128000 bit/s
        // is 16000 bytes, which with 417-byte frames becomes 38 * 417 = 15846.
        offset = offset / frameBytes * frameBytes;
        if (streamBytes != -1) {
            offset = Math.min(offset, streamBytes - frameBytes);
        }
        return b + Math.max(0, offset);
    }

    @Override
    public boolean isSeekable() {
        return streamBytes != -1 || allowSeeksIfLengthUnknown;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPositionPair getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            SeekPosition start = new SeekPosition(0, b);
            return new SeekPositionPair(start, start);
        }
        long position = positionAt(timeUs);
        SeekPosition point = new SeekPosition(timeAt(position), position);
        long next = position + frameBytes;
        if (point.timeUs >= timeUs || (streamBytes != -1 && next >= inputLength)) {
            return new SeekPositionPair(point, point);
        }
        return new SeekPositionPair(point, new SeekPosition(timeAt(next), next));
    }
}
