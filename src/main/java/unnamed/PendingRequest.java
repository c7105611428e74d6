package unnamed;

/** The voice controller's one outstanding request: its id, the caller's result and its timeout. */
public final class PendingRequest {
    public final long requestId;
    public final MethodResultSink result;
    public final RequestTimeout timeout;

    public PendingRequest(long requestId, MethodResultSink result, RequestTimeout timeout) {
        this.requestId = requestId;
        this.result = result;
        this.timeout = timeout;
    }
}
