package unnamed;

/** The receiver of createLocalStream's block: the block replaces the request it holds. */
public final class StreamRequestBuilder {
    public StreamRequest request;
}
