package unnamed;

/**
 * A subtitle decoder's output: the subtitle decoded, its time and flags; release() gives it back
 * to its owner's pool.
 */
public final class SubtitleOutputBuffer {
    public SubtitleOutputBufferOwner owner;
    public Subtitle subtitle;
    public long timeUs;
    public long startTimeUs;
    public int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void clear() {
        flags = 0;
        subtitle = null;
        timeUs = 0;
        startTimeUs = 0;
    }

    public void release() {
        owner.release(this);
    }
}
