package unnamed;

/**
 * Where a reader publishes what it learns of its stream as a whole, such as how to seek in it.
 */
public interface OutputHub {
    void publishSeekMap(SeekMapping seekMap);
}
