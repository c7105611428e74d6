package unnamed;

public interface TrackSink {
    boolean writeSample(Sample trackInfo, long mediaCodec) throws ConnectionException, WrappedException, StreamException, CodedException, ChannelException, ProcessingException;

    void seekTrack(int i, long j);

    void seekTo(long j);
}
