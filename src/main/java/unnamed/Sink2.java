package unnamed;

/**
 * The HTTP/1 exchange codec as its request-body sink sees it: the connection's sink and the
 * codec's state (3 once the request body is closed and the response headers are next).
 */
public final class Sink2 {
    public final BufferedSink sink;
    public int state;

    public Sink2(BufferedSink sink) {
        this.sink = sink;
    }
}
