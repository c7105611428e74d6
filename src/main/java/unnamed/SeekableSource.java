/*
 * Contract with a single method, seek, which takes and returns a long position.
 */
package unnamed;

public interface SeekableSource {
    long seek(long position);
}
