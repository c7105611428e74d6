/*
 * An abstract buffer with an end-of-stream flag and a timestamp. reset zeroes the inherited
 * position along with both fields, and subclasses supply process.
 */
package unnamed;

public abstract class ResettableBuffer extends BufferBase {
    public boolean endOfStream;
    public long timestamp;

    public abstract void process();

    public void reset() {
        this.position = 0;
        this.timestamp = 0L;
        this.endOfStream = false;
    }
}
