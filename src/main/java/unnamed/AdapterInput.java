package unnamed;

/** Input handed to an adapter (SourceAdapter). */
public interface AdapterInput {
}
