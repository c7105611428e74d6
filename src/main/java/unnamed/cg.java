package unnamed;

/** A source that an adapter (n) reads from. */
public interface cg {
}
