package unnamed;

/**
 * A seek map that also gives the time at a byte position, the average bitrate and the time it has
 * indexed up to.
 */
public interface TimeSeeker extends SeekMapping {
    long getTimeUs(long position);

    int getBitrate();

    long getCurrentTimeUs();
}
