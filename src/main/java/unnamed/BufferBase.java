package unnamed;

/**
 * Base of the decoder buffers: the read position within the buffer.
 */
public abstract class BufferBase {
    public int position;
}
