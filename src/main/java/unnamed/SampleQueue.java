package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The samples of one track, in order, and how far they were read: each sample's time, flags (1:
 * key frame) and bytes, the track's format, and an error of the track's source (such as its
 * decryption session) to be thrown to the reader.
 */
public final class SampleQueue {
    public final ArrayList<long[]> sampleInfo = new ArrayList<>();
    public final ArrayList<byte[]> sampleData = new ArrayList<>();
    public TrackFormat format;
    public IOException sourceError;
    public int readPosition;
    private boolean formatGiven;

    public void maybeThrowError() throws IOException {
        if (sourceError != null) {
            throw sourceError;
        }
    }

    public boolean isReady(boolean loadingFinished) {
        return readPosition < sampleInfo.size() || loadingFinished;
    }

    /**
     * Reads the format when it was not given yet (or flag 2 asks for it), else the next sample
     * (flag 1: leave it unread). At the end of loaded data, the buffer is marked end of stream (4).
     */
    public int read(ListenerRegistry formatHolder, DecoderBuffer buffer, int readFlags, boolean loadingFinished) {
        if (format != null && (!formatGiven || (readFlags & 2) != 0)) {
            formatHolder.format = format;
            formatGiven = true;
            return -5;
        }
        if (readPosition == sampleInfo.size()) {
            if (!loadingFinished) {
                return -3;
            }
            buffer.flags = 4;
            return -4;
        }
        long[] info = sampleInfo.get(readPosition);
        byte[] data = sampleData.get(readPosition);
        buffer.timeUs = info[0];
        buffer.flags = (int) info[1];
        buffer.data = data;
        buffer.size = data.length;
        if ((readFlags & 1) == 0) {
            readPosition++;
        }
        return -4;
    }

    /**
     * How many unread samples come before positionUs; with allowEndOfQueue, all of them when every
     * one does.
     */
    public int getSkipCount(long positionUs, boolean allowEndOfQueue) {
        int count = 0;
        for (int i = readPosition; i < sampleInfo.size() && sampleInfo.get(i)[0] < positionUs; i++) {
            count++;
        }
        return count == sampleInfo.size() - readPosition && !allowEndOfQueue ? 0 : count;
    }

    public void skip(int count) {
        if (count < 0 || readPosition + count > sampleInfo.size()) {
            throw new IllegalArgumentException("Cannot skip " + count + " samples");
        }
        readPosition += count;
    }
}
