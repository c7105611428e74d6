package unnamed;

/** Builds a track request: a is the request built so far. */
public final class TrackRequestBuilder {
    public TrackRequest a;
}
