package unnamed;

/** Outcome of a policy check. */
public interface PolicyResult {
}
