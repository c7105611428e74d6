/*
 * Receives data of a given length from a MediaInput and accepts seeks per track or overall.
 */
package unnamed;

public interface TrackSink {
    boolean write(MediaInput dataSource, long length) throws java.io.IOException;

    void seekTrack(int i, long j);

    void seekTo(long j);
}
