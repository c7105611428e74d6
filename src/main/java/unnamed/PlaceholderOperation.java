package unnamed;

/**
 * Declares no members; all of its behaviour comes from x0.
 */
public final class PlaceholderOperation extends x0 {
}
