package unnamed;

/** Builds a track request: a is the request built so far. */
public final class o61 {
    public TrackRequest a;
}
