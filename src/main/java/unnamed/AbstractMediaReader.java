/*
 * Base for readers that pull timestamped samples out of a ByteArrayHolder. Subclasses implement
 * readTimestamp and readSample, and the shared fields hold position, bytes consumed, duration,
 * state and a buffer queue.
 */
package unnamed;

public abstract class AbstractMediaReader {
    public TrackTarget trackTarget;
    public OutputHost outputHost;
    public PositionSeeker seeker;
    public long startTime;
    public long bytesRead;
    public long duration;
    public int state;
    public int trackIndex;
    public long position;
    public boolean seeking;
    public boolean eos;
    public final BufferQueue bufferQueue = new BufferQueue(1);
    public TransportInit currentSample = new TransportInit(21, false);

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * A full reset also replaces the pending sample, zeroes bytesRead and sets state 0. A partial
     * reset only sets state 1. Both kinds set startTime to -1 and duration to 0.
     */
    public void reset(boolean full) {
        if (full) {
            currentSample = new TransportInit(21, false);
            bytesRead = 0L;
            state = 0;
        } else {
            state = 1;
        }
        startTime = -1L;
        duration = 0L;
    }

    public abstract long readTimestamp(ByteArrayHolder holder);

    public abstract boolean readSample(ByteArrayHolder holder, long offset, TransportInit pending) throws ArgumentException;
}
