package unnamed;

/**
 * A seeker over the stream's bytes: a(position) is the time at that byte position, d() the
 * position where the data ends (-1 when unknown), j() the average bitrate.
 */
public interface SeekMap {
    long a(long position);

    long d();

    int j();
}
