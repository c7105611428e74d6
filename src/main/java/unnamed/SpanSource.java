package unnamed;

/**
 * Where a segment's initialization data lies (a byte range of a resource).
 */
public final class SpanSource {
}
