/*
 * Callbacks for a stream: one at start, one per message with an int, and one for headers.
 */
package unnamed;

public interface StreamListener {
    void onStart();

    void onMessage(int i, ByteArrayHolder byteArrayHolder) throws ArgumentException;

    void onHeaders(HeaderList headerList, StreamFlags streamFlags, Priority priority);
}
