package unnamed;

/**
 * The packet a media reader assembles from its input pages, by kind (1: an Ogg packet).
 */
public final class BufferQueue {
    public final int kind;

    public BufferQueue(int kind) {
        this.kind = kind;
    }
}
