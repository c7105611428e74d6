package unnamed;

/** Builds a track request: request is the request built so far. */
public final class TrackRequestBuilder {
    public TrackRequest request;
}
