package unnamed;

/** A track that only stands in until a real one exists (a cached video track is replaced then). */
public interface PlaceholderTrack {
}
