package unnamed;

/** A source that an adapter (SourceAdapter) reads from. */
public interface AdapterSource {
}
