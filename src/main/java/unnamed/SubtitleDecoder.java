package unnamed;

/**
 * Decodes subtitle samples: input buffers are taken and queued, decoded cues come back in output
 * buffers once the playback position reaches them.
 */
public interface SubtitleDecoder {
    Object dequeueInputBuffer();

    void queueInputBuffer(DecoderInputBuffer inputBuffer);

    Object dequeueOutputBuffer();

    void setPositionUs(long positionUs);

    void setOutputStartTimeUs(long outputStartTimeUs);

    void flush();

    void release();
}
