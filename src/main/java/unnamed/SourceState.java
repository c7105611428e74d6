package unnamed;

/**
 * What a progressive source has learnt of its stream: its length in bytes (-1 while unknown).
 */
public final class SourceState {
    public long byteLength = -1L;
}
