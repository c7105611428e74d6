package unnamed;

/** A transformer of streams, given to the pass-through mapper that it builds. */
public interface StreamTransformer {
}
