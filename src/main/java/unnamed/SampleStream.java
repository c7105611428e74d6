package unnamed;

/**
 * One track's samples as a renderer reads them. readData answers -5 when it gave the format, -4
 * when it filled the buffer and -3 when nothing was read.
 */
public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int readData(ListenerRegistry formatHolder, DecoderBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
