package unnamed;

/** Ranks a decoder entry when decoders are sorted: a higher score puts it earlier. */
public interface CodecRanker {
    int score(Object o);
}
