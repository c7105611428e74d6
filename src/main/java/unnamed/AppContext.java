package unnamed;

/**
 * One class for several roles; the context a decoding pass runs in.
 */
public class AppContext {
}
