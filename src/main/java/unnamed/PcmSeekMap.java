/*
 * Maps between play time and byte offset over blocks of equal size, then brackets a seek time with
 * block starts.
 */
package unnamed;

/**
 * Seeking in PCM data: times map to whole blocks of framesPerBlock frames between the data's start
 * and end positions.
 */
public final class PcmSeekMap implements SeekMapping {
    public final PcmHeader header;
    public final int framesPerBlock;
    public final long dataStart;
    public final long blockCount;
    public final long durationUs;

    public PcmSeekMap(PcmHeader header, int framesPerBlock, long dataStart, long dataEnd) {
        this.header = header;
        this.framesPerBlock = framesPerBlock;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial block: 10,002 data bytes with blockSize 4 give
        // 2,500 blocks.
        this.blockCount = (dataEnd - dataStart) / header.blockSize;
        this.durationUs = timeOfBlock(blockCount);
    }

    private long timeOfBlock(long block) {
        return block * framesPerBlock * 1000000L / header.sampleRate;
    }

    private SeekPosition point(long block) {
        return new SeekPosition(timeOfBlock(block), dataStart + block * header.blockSize);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPositionPair getSeekPoints(long timeUs) {
        // This is the block at or before timeUs, clamped to the valid range; at 44,100 Hz with 1
        // frame per block, 1,000 us gives block 44.
        long block = timeUs * header.sampleRate / (framesPerBlock * 1000000L);
        block = Math.max(0, Math.min(block, blockCount - 1));
        SeekPosition first = point(block);
        // Block 44 starts at 44,000,000 / 44,100 = 997 us, before 1,000, so the pair is blocks 44
        // and 45; an exact hit or the last block repeats one point.
        if (first.timeUs >= timeUs || block == blockCount - 1) {
            return new SeekPositionPair(first, first);
        }
        return new SeekPositionPair(first, point(block + 1));
    }
}
