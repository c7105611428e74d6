package unnamed;

/**
 * Takes output buffers back, by kind. Kind 1: clears the buffer and returns it to the pool of a
 * BufferedSubtitleDecoder.
 */
public final class SubtitleOutputBufferOwner {
    public final int kind;
    public final Object decoder;

    public SubtitleOutputBufferOwner(int kind, Object decoder) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @SuppressWarnings("unchecked")
    public void release(SubtitleOutputBuffer buffer) {
        buffer.clear();
        ((BufferedSubtitleDecoder) decoder).availableOutputBuffers.add(buffer);
    }
}
