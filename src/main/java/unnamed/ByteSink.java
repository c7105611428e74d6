package unnamed;

/**
 * Where a FlagUtils entry writes its bytes.
 */
public interface ByteSink {
}
